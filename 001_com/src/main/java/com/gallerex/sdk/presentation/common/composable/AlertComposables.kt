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

/**
 * Shows an alert card with the shared alert icon and theme colours, calling function each time the
 * card is tapped.
 */
@Composable
fun ShowAlert(alertTitle: String, alertDescription: String, function: () -> Unit) {
    val sdkColors = MaterialTheme.getLocalSdkColors()
    Box(contentAlignment = Alignment.TopStart) {
        // contentColor reuses containerColor, so the card's content colour matches its background.
        CardView(
            title = alertTitle,
            description = alertDescription,
            contentPadding = SpacingSize.Medium.value().dp,
            painter = painterResource(R.drawable.common_alert_sign),
            iconSize = 20f,
            verticalAlignment = Arrangement.Top,
            backgroundColor = sdkColors.containerColor,
            colorFilter = ColorFilter.tint(sdkColors.iconColor),
            textColor = sdkColors.titleColor,
            textColor2 = sdkColors.bodyColor,
            borderColor = sdkColors.containerColor,
            onClick = { function() }
        )
    }
}
