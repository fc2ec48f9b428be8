/*
 * Gson type token for List<TagItemEntity>, so the callback can parse a reply's data into a typed
 * list.
 */
package com.cn.evroria.worldgif.ui.similar.tag;

import com.cn.evroria.worldgif.model.TagItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SimilarCountTypeToken extends TypeToken<List<TagItemEntity>> {
    final SimilarCountCallback callback;

    SimilarCountTypeToken(SimilarCountCallback callback) {
        super();
        this.callback=callback;
    }
}
