/*
 * Holds face-capture state: a tracker built from the given random source, a face sampler, a region
 * sampler and a HoldReducer(800L). It also keeps start, face-presence and readiness flags, and
 * keeps the caller's fps monitor as given.
 */
package com.gallerex.sdk.common.capture.face

import com.gallerex.sdk.common.capture.FpsMonitor
import com.gallerex.sdk.common.capture.HoldReducer
import com.gallerex.sdk.presentation.selfie.RandomSource

class FaceCaptureController(
    random: RandomSource,
    fpsMonitor: FpsMonitor,
) {
    val enabled: Boolean = true
    val fpsMonitor: FpsMonitor = fpsMonitor
    var mode: FaceCaptureMode = FaceCaptureMode.ASSISTED

    private val holdReducer = HoldReducer(800L)
    private val holdTimeoutMs = 30000L
    val tracker: FaceTracker = FaceTracker(random)
    val sampler: FaceSampler = FaceSampler()
    private val regionSampler: RegionSampler = RegionSampler()

    var started: Boolean = false
    private var hasFace: Boolean = false
    var ready: Boolean = false

    private var firstSeenMs: Long? = null
    private var lastSeenMs: Long? = null

    private var lastHintMs: Long = 0L
    private var finished: Boolean = false

    /**
     * Because enabled is fixed at true, ready alone decides whether tracker feedback is exposed or
     * null is returned.
     */
    val currentFeedback: FaceFeedback?
        get() = if (enabled && ready) tracker.currentFeedback else null
}
