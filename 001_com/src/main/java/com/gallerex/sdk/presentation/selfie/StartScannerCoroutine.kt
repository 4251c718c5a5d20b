/*
 * Suspends until the manual-mode timeout it launches has finished or been cancelled.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.coroutineScope

internal suspend fun SelfieCameraViewModel.StartScannerCoroutine() {
    coroutineScope {
        LaunchTimeoutCoroutine(this)
    }
}
