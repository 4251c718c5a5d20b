package com.gallerex.sdk.common.capture

import com.gallerex.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Test

class CaptureHintResolverTest {
    @Test
    fun rejectionCodesPickTheirRetakeCopy() {
        // Surrounding spaces and lower case still match the glare code.
        assertEquals(R.string.cc_glare_detected, CaptureHintResolver.buildHint(" glare_detected ", CaptureKind.DOCUMENT)?.titleRes)
        assertEquals(R.string.cc_document_expired, CaptureHintResolver.buildHint("DOCUMENT_EXPIRED", CaptureKind.DOCUMENT)?.titleRes)
        assertEquals(R.string.cc_no_face_found, CaptureHintResolver.buildHint("NO_FACE_ERROR", CaptureKind.FACE)?.titleRes)
        assertEquals(R.string.cc_face_not_centred, CaptureHintResolver.buildHint("FACE_NOT_CENTRED", CaptureKind.FACE)?.titleRes)
        // A face code under the DOCUMENT kind falls back to the generic document-quality copy.
        assertEquals(R.string.cc_doc_quality_issue, CaptureHintResolver.buildHint("NO_FACE", CaptureKind.DOCUMENT)?.titleRes)
        // A null code gives the generic retake copy for the kind.
        assertEquals(R.string.cc_please_retake_selfie, CaptureHintResolver.buildHint(null, CaptureKind.FACE)?.titleRes)
    }
}
