/*
 * Size-related presentation error with no error code, never shown to users.
 */
package com.gallerex.sdk.presentation.common

data class SizeError(override val errorMessage: String) :
    PresentationError(null, isDisplayableToUser = false) {
    override fun toString(): String {
        return "Size(errorMessage=$errorMessage)"
    }
}
