package com.gallerex.sdk.common.capture

import com.gallerex.sdk.presentation.common.CaptureIssue

/** Which rejection copy a review screen shows. */
enum class CaptureKind { DOCUMENT, FACE }

/** Branch slot of each [CaptureIssue] (by ordinal) in [CaptureHintResolver.buildHint]; 0 has no branch. */
internal object QOrdinalMap {
    /**
     * A CaptureIssue left out of this list gets slot 0, so a new issue needs an entry here to get
     * its own branch.
     */
    private val slotOrder = listOf(
        CaptureIssue.NO_DOCUMENT, CaptureIssue.CUT_OFF, CaptureIssue.EXCESSIVE_GLARE, CaptureIssue.BLURRY,
        CaptureIssue.IMAGE_UNREADABLE, CaptureIssue.PLEASE_RETAKE_DOCUMENT, CaptureIssue.PHOTOCOPY, CaptureIssue.TAMPERING,
        CaptureIssue.INCORRECT_DOCUMENT, CaptureIssue.DOCUMENT_EXPIRED, CaptureIssue.NO_FACE, CaptureIssue.MULTIPLE_FACES,
        CaptureIssue.PLEASE_RETAKE_SELFIE, CaptureIssue.EYES_CLOSED, CaptureIssue.FACE_OBSTRUCTED, CaptureIssue.FACE_FAR,
        CaptureIssue.FACE_TOO_CLOSE, CaptureIssue.FACE_NOT_CENTERED, CaptureIssue.FACE_NOT_FULLY_VISIBLE,
    )
    /**
     * Each slot is the issue's position in slotOrder plus one. Example: NO_DOCUMENT gets 1 and
     * CUT_OFF gets 2.
     */
    val issueSlots = IntArray(CaptureIssue.entries.size) { slotOrder.indexOf(CaptureIssue.entries[it]) + 1 }
}

/** Backend error and rejection codes in the form the tables match: trimmed, upper case, never null. */
internal object ErrorCodeNormalizer {
    @JvmStatic
    fun normalize(code: String?): String = normalizeUpper(code)
}
