/*
 * Starts the delayed loading reset as a child of the given scope and returns its Job so a caller
 * can cancel it.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchDelayedHideAction(
    private val host: SelfiePhotoViewModel,
) {

    internal suspend fun invoke(scope: CoroutineScope): Job {
        return scope.launch { DelayedHideAction(host).invoke(this) }
    }
}
