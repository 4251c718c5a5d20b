package com.gallerex.sdk.presentation.userconsent

import android.graphics.Color
import android.webkit.WebView

/** How long the consent web view stays hidden behind the loading indicator (as DelayedVisibilityLambda). */
const val SHOWING_WEBVIEW_DELAY_IN_MILLIS = 200L

/** Shows the consent page in [webView], its text and links in the theme's colours. */
fun loadUserConsentHTML(webView: WebView, html: String, linkColor: Int, textColor: Int) {
    val css = "body{color:${cssColor(textColor)};background:transparent}a{color:${cssColor(linkColor)}}"
    // With a transparent view behind the transparent CSS body, the screen's own background shows
    // through.
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.loadDataWithBaseURL(
        null,
        "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>$css</style></head><body>$html</body></html>",
        "text/html", "UTF-8", null,
    )
}

/**
 * Alpha is dropped to fit six-digit CSS hex: 0xFF1683FB becomes #1683FB.
 */
private fun cssColor(argb: Int) = String.format("#%06X", argb and 0xFFFFFF)
