/*
 * Holds two strings so that a composable lambda can render NoticeText with the same arguments on
 * every call.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

internal class NoticeTextContent(
    private val firstText: String,
    private val secondText: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoticeText(firstText, secondText)
    }
}
