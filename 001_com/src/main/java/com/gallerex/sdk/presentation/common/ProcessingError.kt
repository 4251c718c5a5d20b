package com.gallerex.sdk.presentation.common

/**
 * Error for a 422 response, carrying the type and message parsed from the response body.
 */
data class ProcessingError(
    override val errorMessage: String,
    val errorType: String,
    override val isDisplayableToUser: Boolean = true,
) : DisplayableError(isDisplayableToUser = isDisplayableToUser) {
    val trimmedErrorType = errorType.trim() // to remove any leading or trailing spaces within error types.
}
