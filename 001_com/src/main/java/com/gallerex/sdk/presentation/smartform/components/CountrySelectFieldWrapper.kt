/*
 * Holds the country field's settings as one composable slot value; textColor is handed on as the
 * field's border color, while label, backgroundColor, enabled and onClick pass through under their
 * own names.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Re-invokes [CountrySelectField] with the captured arguments. */
private class CountrySelectFieldWrapper(
    private val label: String,
    private val textColor: Color,
    private val backgroundColor: Color,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CountrySelectField(
            label = label,
            borderColor = textColor,
            backgroundColor = backgroundColor,
            onClick = onClick,
            enabled = enabled
        )
    }
}
