/*
 * Presentation error with a free-form type string and no error code; the two-argument constructor
 * makes it displayable. trimmedErrorType is computed once at construction and, being declared in
 * the body, is left out of equality and toString.
 */
package com.gallerex.sdk.presentation.common

data class ProcessingError(
    override val errorMessage: String,
    val errorType: String,
    override val isDisplayableToUser: Boolean
) :
    PresentationError(null, isDisplayableToUser = isDisplayableToUser) {
    constructor(errorMessage: String, errorType: String)
            : this(errorMessage, errorType, true)

    val trimmedErrorType: String = errorType.trim()

    override fun toString(): String {
        return "Processing(errorMessage=$errorMessage, errorType=$errorType, isDisplayableToUser=$isDisplayableToUser)"
    }
}
