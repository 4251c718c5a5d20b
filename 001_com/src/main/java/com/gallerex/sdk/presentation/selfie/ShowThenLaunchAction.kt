/*
 * Turns loading on, then suspends until the five-second reset ends, because coroutineScope waits
 * for every child it launched.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.coroutineScope

class ShowThenLaunchAction(
    private val host: SelfiePhotoViewModel,
) {

    internal suspend fun invoke() {
        host.updateState(isLoading = true)
        coroutineScope { LaunchDelayedHideAction(host).invoke(this) }
    }
}
