/*
 * Chrome client tied to a zoom web view; progress changes are handed to the WebChromeClient
 * default handling without further action.
 */
package com.cn.galvatro.library.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

    final ZoomWebView owner;

    ProgressWebChromeClient(ZoomWebView zoomWebView) {
        this.owner = zoomWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
