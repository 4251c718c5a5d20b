/*
 * Displayable error for authorization failures: NotAuthorized code, a false flag, and a
 * message-only toString.
 */
package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

internal data class AuthError(
    override val errorMessage: String,
) : DisplayableError(
    GalleRexErrorCode.NotAuthorized, false
) {

    override fun toString(): String = "Auth(errorMessage=$errorMessage)"
}
