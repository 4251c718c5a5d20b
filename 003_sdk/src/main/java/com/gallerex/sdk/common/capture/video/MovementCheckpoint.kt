/*
 * A snapshot of the full pose taken at one movement milestone.
 */
package com.gallerex.sdk.common.capture.video

data class MovementCheckpoint(
    val kind: CheckpointKind,
    val atMs: Long,
    val yawDeg: Float,
    val pitchDeg: Float,
    val rollDeg: Float
)
