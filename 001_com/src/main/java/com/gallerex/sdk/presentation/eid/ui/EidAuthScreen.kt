/*
 * Shows a full-screen waiting state: a spinner with a fixed message beneath it, separated by a
 * spacer. It takes no parameters and holds no state, so it only renders.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.theme.appTypography

@Composable
internal fun EidAuthScreen() {
    // The Box fills the screen and centres its one child, so the whole Column sits in the middle.
    // Arrangement.Top only stacks the spinner, spacer and text from the column's own top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            // The 16 passed here sets the gap between the spinner and the message.
            AccessRestrictionSpacer(16, Modifier)
            // The message style comes from MaterialTheme.appTypography.body.
            Text(
                text = "Redirecting to secure verification...",
                style = MaterialTheme.appTypography.body
            )
        }
    }
}
