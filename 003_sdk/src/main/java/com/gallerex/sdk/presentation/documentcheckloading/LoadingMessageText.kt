/*
 * Renders one loading message, chosen by index, as centred full-width text in the body typography
 * and text colour of the SDK theme.
 */
package com.gallerex.sdk.presentation.documentcheckloading

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Holds the message list and its fallback, while the index arrives with each invocation, so one
 * instance serves every step.
 */
internal class LoadingMessageText(
    private val messages: List<String>,
    private val defaultText: String,
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        // Falls back to defaultText for an empty list or an index outside it: with three messages,
        // index 3 or -1 gives defaultText.
        val messageText = if (messages.isNotEmpty()) messages.getOrNull(index) ?: defaultText else defaultText
        val typography = AppTypography.getAppTypography(MaterialTheme).body
        val colors = getLocalSdkColors(MaterialTheme)

        androidx.compose.material3.Text(
            text = messageText,
            modifier = Modifier.fillMaxWidth(),
            color = colors.text,
            textAlign = TextAlign.Center,
            style = typography,
        )
    }
}
