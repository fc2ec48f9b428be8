/*
 * Builds Md5Credential values pairing an entry with its creation time and a Crypto encoding of
 * entry plus that time; createHashedEntry encodes the entry itself first, createEntry keeps it as
 * given.
 */
package com.cn.evroria.worldgif.base;

import com.cn.galvatro.library.model.Md5Credential;
import com.cn.galvatro.library.util2.Crypto;
import com.cn.galvatro.library.util2.StringUtils;

public class EntryFactory {
    public boolean isEmpty(String entry) {
        return StringUtils.isEmpty(entry);
    }

    public Md5Credential createHashedEntry(String entry) {
        String newEntry = Crypto.encode(entry);
        Long timeCreated = System.currentTimeMillis();
        // The time is appended as decimal text, so an encoded entry 'abc' at time 42 is encoded
        // again as 'abc42'.
        String finalEntry = Crypto.encode(newEntry + timeCreated);
        return new Md5Credential(newEntry, timeCreated, finalEntry);
    }

    public Md5Credential createEntry(String entry) {
        Long timeCreated = System.currentTimeMillis();
        String finalEntry = Crypto.encode(entry + timeCreated);
        return new Md5Credential(entry, timeCreated, finalEntry);
    }

    public String hashText(String text) {
        return Crypto.encode(text);
    }
}
