package com.gallerex.sdk.presentation.common.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Mutable bookkeeping for one AsyncBoundary, remembered per coroutine scope and timings so
 * launched jobs outlive recomposition.
 */
internal class AsyncBoundaryState(
    val scope: CoroutineScope,
    val timings: LoadingTimings,
) {
    /**
     * Starts with content visible, so nothing is hidden until a load begins.
     */
    val mutableState: MutableStateFlow<AsyncPhase> = MutableStateFlow(AsyncPhase.ContentVisible)
    val state: StateFlow<AsyncPhase> = mutableState.asStateFlow()

    var job: Job? = null

    // Set once the loading indicator has been shown for its minimum time.
    var minDelayElapsed = false

    // Set when content became ready while the indicator was still within its minimum time.
    var hidePending = false
}
