package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.Country

/**
 * An ID document already in the session that the user can reuse.
 */
data class ReusableDocument(
    val documentId: String,
    val type: GovIdDocumentKind,
    val issuingCountry: Country?,
    val skipDocumentCaptureWhenReused: Boolean,
    val frontImage: Bitmap?,
    val sourceFormTaskId: String?,
)
