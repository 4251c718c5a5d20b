package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * changedFlags is held but not read by Content.
 */
class SdkNavHostContent(
    val controller: NavHostController,
    val changedFlags: Int,
) {

    // Re-runs the nav host for the given controller when its scope recomposes.
    @Composable
    fun Content() {
        // Only the controller is forwarded to SdkNavHost.
        SdkNavHost(controller)
    }
}
