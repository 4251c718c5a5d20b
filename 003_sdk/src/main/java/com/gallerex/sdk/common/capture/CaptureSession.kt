/*
 * Holds one capture's helper objects, a fixed 30000 ms timeout, and mutable flags and timestamps;
 * it has no methods, so callers update the fields directly.
 */
package com.gallerex.sdk.common.capture

class CaptureSession {
    val holdReducer = HoldTracker(700L)
    val stillness = CaptureHolder()
    val hintResolver = AttemptStart()
    val hintCommitter = CaptureTimeFormatter()
    val fpsMonitor = StabilityDetector(3.0)
    val timeoutMs: Long = 30000L

    var enabled: Boolean = true
    var paused: Boolean = false
    var holdStartedAt: Long? = null
    var lastUpdateAt: Long = 0L
}
