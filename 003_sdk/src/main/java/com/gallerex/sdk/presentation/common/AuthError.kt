/*
 * Presentation error for authorization failures with the NotAuthorized code, never shown to users;
 * toString prints only the message.
 */
package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

data class AuthError(override val errorMessage: String):
    PresentationError(GalleRexErrorCode.NotAuthorized, isDisplayableToUser = false) {
    override fun toString(): String {
        return "Auth(errorMessage=$errorMessage)"
    }
}
