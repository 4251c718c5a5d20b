/*
 * Destination content that ignores its back-stack entry and always shows the eID capture guidance
 * view.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.eid.ui.EidCaptureGuidanceView

val EidComposable: @Composable (NavBackStackEntry) -> Unit = {
    EidCaptureGuidanceView()
}
