/*
 * Captures every argument of a country picker at construction and forwards them unchanged to
 * CountrySelectable when invoked from a composable, so the whole picker can be passed around as
 * one object.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.common.data.Country

class CountryCodeSelectorContent(
    private val modifier: Modifier,
    private val countries: List<Country>,
    private val selected: String,
    private val label: String,
    private val enabled: Boolean,
    private val hint: String,
    private val isError: Boolean,
    private val backgroundColor: Long,
    private val tint: Color?,
    private val placeholder: String,
    private val onSelect: (Country) -> Unit
) {
    @Composable
    operator fun invoke() {
        // All arguments are passed by name, so reordering the constructor does not change which
        // value reaches which parameter; backgroundColor is passed on as a raw Long.
        CountrySelectable(
            modifier = modifier,
            countries = countries,
            selected = selected,
            label = label,
            enabled = enabled,
            hint = hint,
            isError = isError,
            backgroundColor = backgroundColor,
            tint = tint,
            placeholder = placeholder,
            onSelect = onSelect
        )
    }
}
