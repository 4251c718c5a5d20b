/*
 * Holds a label, an enabled flag and two callbacks, and renders CountryCodeBottomSheet with them
 * when invoked as a composable, so the selector travels as one object.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

internal class SelectorContentLambda(
    private val label: String,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val onValueChange: (String) -> Unit,
) {
    @Composable operator fun invoke() { 
        CountryCodeBottomSheet(
            label = label,
            enabled = isEnabled,
            onClick = onClick,
            onValueChange = onValueChange
        ) 
    }
}
