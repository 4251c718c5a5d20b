package com.gallerex.sdk.common.capture

import androidx.annotation.StringRes

/** How well the document sits in the viewfinder. */
enum class CaptureReadiness { NONE, OUT_OF_FRAME, TOO_SMALL, READY }

/**
 * AlignmentState is the same enum under another name, so values compare equal across both names.
 */
typealias AlignmentState = CaptureReadiness

/** Retake screen copy for a rejected capture: title, body and tip lines. */
data class CaptureError(@StringRes val titleRes: Int, @StringRes val bodyRes: Int, val tips: List<Int>)

/** Title and message of a terminal capture error. */
data class CaptureSpec(@StringRes val titleResId: Int, @StringRes val messageResId: Int)

/** Hold states of [HoldTracker]. */
enum class CaptureStatus { IDLE, HOLDING, FIRED }

/** Guidance shown while framing a capture. */
enum class AlignmentHint {
    SEARCHING, FOCUSING, MOVE_INTO_FRAME, MOVE_CLOSER, MOVE_BACK, MOVE_LEFT, MOVE_RIGHT, MOVE_UP, MOVE_DOWN,
    TURN_LEFT, TURN_RIGHT, TILT_UP, TILT_DOWN, FIT, ALIGNED, HOLD_STILL, HOLD_STILL_ACTIVE
}

/**
 * A separate enum from AlignmentHint: values with the same names are different constants and never
 * compare equal.
 */
enum class GuidanceState { SEARCHING, FOCUSING, FRAMING, MOVE_INTO_FRAME, MOVE_CLOSER, ALIGNED, HOLD_STILL, HOLD_STEADY, HOLDING }

/** Which capture flow a screen or copy belongs to. */
enum class CaptureFlow { DOCUMENT, PROOF_OF_ADDRESS, SELFIE, GENERAL }

/** Whether a reviewed capture passed the checks. */
enum class CaptureOutcome { CLEAN, REJECTED }
