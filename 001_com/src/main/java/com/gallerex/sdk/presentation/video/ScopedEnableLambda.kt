/*
 * Suspends until the five-second capture re-enable finishes or is cancelled.
 */
package com.gallerex.sdk.presentation.video

import kotlinx.coroutines.coroutineScope

internal suspend fun scopedEnable(presenter: SelfieVideoViewModel) {
    coroutineScope {
        launchEnable(presenter)
    }
}
