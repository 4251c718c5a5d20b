/*
 * Link span that opens the wrapped URLSpan's URL in an ACTION_VIEW intent started from the clicked
 * view's context.
 */
package com.gallerex.sdk.presentation.userconsent

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickableSpan(private val span: URLSpan, private val linkColor: Int) : ClickableSpan() {

    override fun onClick(view: View) {
        val url = span.url
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        view.context.startActivity(intent)
    }

    override fun updateDrawState(drawState: TextPaint) {
        // super first applies the paint's default link styling, and the color set after it
        // replaces that default.
        super.updateDrawState(drawState)
        drawState.color = linkColor
        drawState.isUnderlineText = true
    }
}
