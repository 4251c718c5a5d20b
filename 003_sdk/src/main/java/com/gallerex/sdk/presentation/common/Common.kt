package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

/**
 * Error state whose code falls back to GalleRexErrorCode.Unknown; errorType may stay null while
 * errorMessage is always required.
 */
data class Common(
    override val errorCode: GalleRexErrorCode = GalleRexErrorCode.Unknown,
    val errorType: String? = null,
    override val errorMessage: String,
) : ErrorState()
