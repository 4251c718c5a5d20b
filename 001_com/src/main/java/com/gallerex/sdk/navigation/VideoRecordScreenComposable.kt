/*
 * Navigation destination content that shows SelfieVideoQualityCheckerView, reading nothing from
 * the back-stack entry it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.SelfieVideoQualityCheckerView

val VideoRecordScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    SelfieVideoQualityCheckerView()
}
