/*
 * Error screen state holding an error code and message; toString prints it under the name Error.
 */
package com.gallerex.sdk.presentation

import com.gallerex.sdk.common.data.GalleRexErrorCode

data class ErrorState(
    val errorCode: GalleRexErrorCode,
    val errorMessage: String,
) : ScreenState() {
    override fun toString(): String = "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
}
