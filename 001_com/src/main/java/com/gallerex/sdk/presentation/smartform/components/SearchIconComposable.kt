/*
 * Draws the material Search icon with the SDK theme's icon tint; the companion keeps one shared
 * instance, which is enough since invoke holds no state and reads the theme on each composition.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class SearchIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
            tint = getLocalSdkColors(MaterialTheme).iconTint
        )
    }

    companion object {
        val instance = SearchIconComposable()
    }
}
