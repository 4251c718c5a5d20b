/*
 * Renders an informational toast as a CardView placed at the top start of a Box, with an alert
 * icon, a title and a description. All colours come from the SDK colour set on MaterialTheme, and
 * the card uses medium padding, top-aligned content and a 20-unit icon.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
fun ToastInfo(alertTitle: String, alertDescription: String,  onClick: () -> Unit = {}) {
    Box(contentAlignment = Alignment.TopStart) {
        // The colours are read inside the Box content, so the card uses the SDK colours active at
        // this point in composition.
        val colors = MaterialTheme.getLocalSdkColors()
        CardView(
            backgroundColor = colors.toastBackground,
            borderColor = colors.toastBackground,
            painter = painterResource(id = R.drawable.common_alert_sign),
            colorFilter = ColorFilter.tint(colors.toastIcon),
            title = alertTitle,
            textColor = colors.toastTitle,
            description = alertDescription,
            textColor2 = colors.toastDescription,
            contentPadding = SpacingSize.Medium.value.dp,
            verticalAlignment = Arrangement.Top,
            iconSize = 20f,
            onClick = { onClick() }
        )
    }
}
