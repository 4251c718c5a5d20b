/*
 * Holds a label and a change callback; invoking it as a composable passes both to searchBar, the
 * lowercase name.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class LabelledComposable(
    private val label: String,
    private val onValueChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        searchBar(
            label = label,
            onValueChange = onValueChange
        )
    }
}
