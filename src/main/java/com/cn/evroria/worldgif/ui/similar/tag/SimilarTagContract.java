/*
 * Single-call presenter contract keyed only by the tag string.
 */
package com.cn.evroria.worldgif.ui.similar.tag;

import com.cn.evroria.worldgif.base.Presenter;

/**
 * Takes the tag whose similar-tag count should be requested.
 */
public interface SimilarTagContract extends Presenter {
    void loadSimilarCount(String tag);
}
