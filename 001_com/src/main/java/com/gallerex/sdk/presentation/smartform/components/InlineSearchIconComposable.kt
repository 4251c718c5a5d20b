package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Singleton composable drawing the default search icon, labelled 'Search' for accessibility and
 * tinted with the SDK icon colour from getLocalSdkColors.
 */
internal object InlineSearchIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
            tint = getLocalSdkColors(MaterialTheme).iconColor,
        )
    }
}
