package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.Country

/** Output captured from the government-ID step. Only the documentId is required. */
data class GovIdCaptureOutput(
    val documentId: String,
    val type: GovIdDocumentKind?,
    val issuingCountry: Country?,
    val frontImage: Bitmap?
)
