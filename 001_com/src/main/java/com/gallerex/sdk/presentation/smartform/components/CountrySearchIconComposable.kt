/*
 * Draws the material Search icon tinted with the SDK theme's icon colour, and exposes one shared
 * instance for country search fields.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class CountrySearchIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
            tint = getLocalSdkColors(MaterialTheme).iconTint
        )
    }

    companion object {
        /**
         * One stateless instance is enough because invoke reads the tint from the theme on every
         * composition.
         */
        val instance = CountrySearchIconComposable()
    }
}
