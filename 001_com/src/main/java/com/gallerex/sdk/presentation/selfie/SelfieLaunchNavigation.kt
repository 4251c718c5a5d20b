/*
 * Starts the delayed selfie navigation as a child of the given scope and returns its Job, so
 * callers can cancel or await it.
 */
package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelfieLaunchNavigation(private val scope: CoroutineScope, private val viewModel: SelfiePhotoViewModel) {
    fun run(): Job {
        return scope.launch { SelfieNavigationDelay(viewModel).run(this) }
    }
}
