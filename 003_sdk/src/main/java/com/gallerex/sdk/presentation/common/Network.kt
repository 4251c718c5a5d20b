/*
 * Error state for network failures, carrying a code and message.
 */
package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

data class Network(
    override val errorCode: GalleRexErrorCode,
    override val errorMessage: String,
) : ErrorState()
