/*
 * Wraps the label in a composable lambda that renders it through ErrorText.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

internal fun LabelTextLambda(label: String): @Composable () -> Unit = {
    ErrorText(text = label)
}
