/*
 * Marks the view as starting, then suspends five seconds until the reset clears it.
 */
package com.gallerex.sdk.presentation.video

import kotlinx.coroutines.coroutineScope

internal suspend fun startCapture(presenter: SelfieVideoViewModel) {
    presenter.updateViewState(isStarting = true)
    coroutineScope {
        launchReset(presenter = presenter)
    }
}
