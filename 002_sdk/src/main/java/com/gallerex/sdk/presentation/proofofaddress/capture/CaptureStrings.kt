package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.annotation.StringRes
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentKind as DocumentType

/**
 * String resolution helpers for the capture surface.
 */
internal object CaptureStrings {

    /**
     * Picks the localized title for the document capture screen based on
     * the `documentType`.
     */
    @StringRes
    fun documentTitleRes(documentType: DocumentType): Int =
        when (documentType) {
            DocumentType.DRIVING_LICENSE -> R.string.cc_driving_license
            DocumentType.UTILITY_BILL -> R.string.cc_utility_bill
            DocumentType.BANK_STATEMENT -> R.string.cc_bank_statement
            DocumentType.TAX_DOCUMENT -> R.string.cc_tax_document
            else -> R.string.cc_document_scanner_screen_title
        }

    /**
     * Side suffix used for two-sided documents; `null` when no side is set.
     */
    @StringRes
    fun documentSideRes(side: DocumentSide?): Int? =
        when (side) {
            DocumentSide.FRONT -> R.string.cc_document_scanner_screen_title_front_suffix
            // Front and back draw on different string groups: the front uses a scanner title
            // suffix, the back a plain label.
            DocumentSide.BACK -> R.string.cc_back
            null -> null
        }
}
