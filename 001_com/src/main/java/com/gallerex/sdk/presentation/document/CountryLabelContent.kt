/*
 * Forwards a nullable country to FixedCountryField, using the given color as its font color.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.common.data.Country

@Composable
private fun Content(
    country: Country?,
    value: Color,
) {
    FixedCountryField(
        country = country,
        fontColor = value,
    )
}
