package com.gallerex.sdk.presentation.proofofaddress

import androidx.annotation.StringRes

/** The chosen document type's name on the upload guidance and whether a file may be uploaded. */
data class DocumentTypeLabel(@StringRes val nameResId: Int, val allowUpload: Boolean)
