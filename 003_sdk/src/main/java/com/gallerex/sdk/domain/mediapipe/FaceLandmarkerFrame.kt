package com.gallerex.sdk.domain.mediapipe

import com.gallerex.sdk.common.capture.face.HeadPose
import com.gallerex.sdk.common.capture.face.NormalizedLandmark2

/**
 * Per-frame output from the face landmark detector.
 *
 * @property landmarks  The normalised landmarks of the first detected face (empty if none).
 * @property pose       Head Euler angles, or `null` if no face was found or no
 *                      transformation matrix was returned.
 * @property frameWidth  Width of the source bitmap at detection time.
 * @property frameHeight Height of the source bitmap at detection time.
 * @property timestampMs Monotonic timestamp of the frame in milliseconds.
 */
data class FaceLandmarkerFrame(
    val landmarks: ArrayList<NormalizedLandmark2>,
    val pose: HeadPose?,
    val frameWidth: Int,
    val frameHeight: Int,
    val timestampMs: Long,
)
