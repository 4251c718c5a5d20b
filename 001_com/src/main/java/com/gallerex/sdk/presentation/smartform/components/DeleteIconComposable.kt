package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Singleton composable drawing the outlined delete icon, labelled for accessibility as removing a
 * document and tinted with the SDK icon colour from getLocalSdkColors.
 */
internal object DeleteIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = "Remove document",
            tint = getLocalSdkColors(MaterialTheme).iconColor,
        )
    }
}
