/*
 * Holds a fixed label and value and renders them as an InfoRow whenever it is invoked in
 * composition.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

private class LabeledValueRecomposer(
    private val label: String,
    private val value: String,
) {
    @Composable
    operator fun invoke() {
        InfoRow(
            label = label,
            value = value,
        )
    }
}
