package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.common.data.Result

interface SdkResultRepository {
    /**
     * Synchronous read of the flow's Result, callable outside a coroutine.
     */
    fun getResult(): Result
}
