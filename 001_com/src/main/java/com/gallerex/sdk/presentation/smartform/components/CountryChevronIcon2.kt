/*
 * Draws a chevron icon in the caller's tint whose direction depends on the countryCode string.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("FunctionNaming")
@Composable
fun CountryChevronIcon2(
    countryCode: String,
    tint: Color,
) {
    Icon(
        imageVector =
            if (countryCode == "Country Code") {
                Icons.Outlined.KeyboardArrowDown
            } else {
                Icons.Outlined.KeyboardArrowRight
            },
        contentDescription = "Chevron",
        tint = tint,
    )
}
