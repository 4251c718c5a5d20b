/*
 * A function object that stores the arguments for CountryCodeSelectable and, when invoked in a
 * composition, draws it with those fixed values. The chosen item is passed back through onSelect,
 * and color is forwarded as a raw Long.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ListRecomposeLambda(
    private val modifier: Modifier,
    private val items: List<String>,
    private val label: String,
    private val placeholder: String,
    private val color: Long,
    private val onSelect: (String) -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        CountryCodeSelectable(
            modifier = modifier,
            items = items,
            label = label,
            placeholder = placeholder,
            color = color,
            onSelect = onSelect
        )
    }
}
