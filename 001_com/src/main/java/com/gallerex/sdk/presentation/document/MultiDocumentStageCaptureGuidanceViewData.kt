/*
 * Carries an optional string resource id naming the previous document type.
 */
package com.gallerex.sdk.presentation.document

import androidx.annotation.StringRes

data class MultiDocumentStageCaptureGuidanceViewData(
    @StringRes val previousDocumentTypeNameId: Int?
)
