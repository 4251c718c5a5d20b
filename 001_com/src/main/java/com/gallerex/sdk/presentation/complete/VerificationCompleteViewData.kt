/*
 * Holds optional title and message text for the verification-complete screen.
 */
package com.gallerex.sdk.presentation.complete

data class VerificationCompleteViewData(
    val customTitle: String?,
    val customMessage: String?
)
