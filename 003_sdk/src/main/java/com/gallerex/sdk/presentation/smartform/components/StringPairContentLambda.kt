/*
 * Composable function object that shows a LabeledTextComposable with the two strings captured when
 * it was built.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class StringPairContentLambda(
    private val primaryText: String,
    private val secondaryText: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() { LabeledTextComposable(
                    primaryText = primaryText,
                    secondaryText = secondaryText
                ) }
}
