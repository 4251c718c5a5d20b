package com.gallerex.sdk.domain.usecase.userconsent

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.flow

/**
 * A flow that emits the loading state and then the result from the [GetUserConsentUseCase],
 * or an error result if loading fails.
 */
fun userConsentFlow(useCase: GetUserConsentUseCase, label: String) =
    flow<Any> {
        // Loading is emitted first so the collector can show progress before the suspend call
        // returns.
        emit(LoadingState())
        try {
            val result = useCase.getUserConsent(label)
            emit(result)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            val error = ErrorMapper.mapException(e, null)
            emit(ErrorResult(error, null))
        }
    }
