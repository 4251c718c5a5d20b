/*
 * A general screen error: code defaults to Unknown, type is optional, and a message is required.
 */
package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

data class CommonError(
    override val errorCode: GalleRexErrorCode = GalleRexErrorCode.Unknown,
    val errorType: String? = null,
    override val errorMessage: String,
) : ScreenError()
