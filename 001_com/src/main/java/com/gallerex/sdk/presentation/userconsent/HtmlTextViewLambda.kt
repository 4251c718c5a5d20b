/*
 * Fills a TextView with HTML whose links open through UrlClickableSpan in the given link color.
 */
package com.gallerex.sdk.presentation.userconsent

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat

class HtmlTextViewLambda(private val html: String, private val textColor: Int, private val linkColor: Int) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        val sanitizedHtml = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = sanitizedHtml as Spannable
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // The replacement span covers the same start and end as the removed URLSpan, and
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            spannable.removeSpan(span)
            val secureSpan = UrlClickableSpan(span, linkColor)
            spannable.setSpan(secureSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.setTextColor(textColor)
        // Without LinkMovementMethod, taps never reach the clickable spans' onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }
}
