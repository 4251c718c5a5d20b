/*
 * Holds a modifier, text and CardTitleOption so that a later call to the composable invoke() draws
 * CardTitle with exactly those values.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier

internal class CardHeaderTextLambda(
    private val modifier: Modifier,
    private val text: String,
    private val option: CardTitleOption
) {
    @Composable
    @NonRestartableComposable
    operator fun invoke() {
        CardTitle(modifier, text, option)
    }
}
