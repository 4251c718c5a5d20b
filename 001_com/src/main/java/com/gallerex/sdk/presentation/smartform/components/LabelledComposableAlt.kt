/*
 * Holds a label and a change callback like LabelledComposable, but invoking it calls the
 * capitalized SearchBar with both.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class LabelledComposableAlt(
    private val label: String,
    private val onValueChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchBar(
            label = label,
            onValueChange = onValueChange
        )
    }
}
