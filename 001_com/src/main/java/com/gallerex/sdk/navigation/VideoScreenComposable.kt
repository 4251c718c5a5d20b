/*
 * Navigation destination content that shows SelfieVideoCameraView, reading nothing from the
 * back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.SelfieVideoCameraView

val VideoScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    SelfieVideoCameraView()
}
