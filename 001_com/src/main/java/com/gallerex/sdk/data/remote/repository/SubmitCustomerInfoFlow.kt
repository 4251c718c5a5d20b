/*
 * Wraps one customer info update in a cold flow that, on each collection, emits a loading state,
 * runs UpdateClientAction with the repository's customerInfoApi, and then emits success.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.remote.UpdateClientAction
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SubmitCustomerInfoFlow(
    private val repository: CustomerInfoRepositoryImpl,
    private val request: CustomerInfoRequest
) {

    operator fun invoke(): Flow<Any> = flow {
        try {
            emit(LoadingState())
            UpdateClientAction(request, repository.customerInfoApi)()
            emit(SuccessResult(Unit))
        } catch (e: Exception) {
            // An exception thrown after loading was emitted reaches collectors as an ErrorResult
            // value.
            emit(ErrorResult(ErrorMapper.mapException(e, null), null))
        }
    }
}
