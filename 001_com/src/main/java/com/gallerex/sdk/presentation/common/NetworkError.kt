/*
 * A screen error for network or timeout failures, and its code is required.
 */
package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

data class NetworkError(
    override val errorCode: GalleRexErrorCode,
    override val errorMessage: String,
) : ScreenError()
