/*
 * Holds one immutable snapshot of the selfie camera screen. It carries the three
 * CameraSessionState overrides feedPlaying, scannerMode and scannerMediator, plus the face
 * challenge, hint, oval, gaze and pose fields.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.face.CaptureSurface
import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.common.capture.face.CommittedHint
import com.gallerex.sdk.common.capture.face.FaceDirection
import com.gallerex.sdk.presentation.common.camera.CameraSessionState
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.camera.ScannerMediator

/**
 * As a data class, copy() yields a changed snapshot and equals compares every field, so two states
 * differing only in yaw are unequal. challengePhase, committedHint and scannerMediator may be
 * null.
 */
data class SelfiePhotoCameraViewData(
    /** @see CameraSessionState.feedPlaying **/
    override val feedPlaying: Boolean,
    val surface: CaptureSurface,
    val challengePhase: ChallengePhase?,
    val challengeDirection: FaceDirection,
    val committedHint: CommittedHint?,
    val commitPhase: CaptureMode,
    val inferenceRunning: Boolean,
    val faceInsideOval: Boolean,
    val gazeActive: Boolean,
    /** Face pose yaw in degrees. */
    val yawDeg: Double,
    /** Face pose pitch in degrees. */
    val pitchDeg: Double,
    val showRecoverableMiss: Boolean,
    override val scannerMode: CameraViewMode,
    override val scannerMediator: ScannerMediator?,
) : CameraSessionState()
