/*
 * Keeps navigation inside the WebView: each URL is loaded there, and returning true cancels the
 * default handling.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.webkit.WebView
import android.webkit.WebViewClient

class PolicyWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
