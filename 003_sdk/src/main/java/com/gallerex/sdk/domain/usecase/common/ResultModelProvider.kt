/*
 * Returns the DocumentAutofillDetails held by the result repository, which must be a
 * ResultRepositoryImpl.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.model.DocumentAutofillDetails
import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class ResultModelProvider(
    private val sdkResultRepository: SdkResultRepository,
) {
    /**
     * The cast throws ClassCastException for any other SdkResultRepository implementation.
     */
    fun getResultModel(): DocumentAutofillDetails? = (sdkResultRepository as ResultRepositoryImpl).uiState
}
