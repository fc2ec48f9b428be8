/*
 * Produces a 32-character lowercase hex digest of a string's UTF-8 bytes, and the other three
 * public methods only delegate to hash, so all four always return the same value for the same
 * input.
 */
package com.cn.galvatro.library.util2;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the UTF-8 bytes as 32 lowercase hex digits; hash, sign, encrypt and encode are the same
 * function under the names their callers use.
 */
public class Crypto {

    public static String hash(String text) {
        try {
            // A null text throws NullPointerException from getBytes before any digest is made.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so %02x prints ff
                // rather than a sign-extended value; the zero padding keeps each byte at exactly
                // two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the Java platform, so reaching this
            // branch means a broken runtime and is reported unchecked rather than passed to
            // callers.
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String text) {
        return hash(text);
    }

    public static String encrypt(String text) {
        return hash(text);
    }

    public static String encode(String text) {
        return hash(text);
    }
}
