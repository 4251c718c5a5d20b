/*
 * Submits a customer info request on Dispatchers.IO, first stamping it with StageNavigator's
 * active task id when one is set.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.remote.repository.CustomerInfoRepositoryImpl
import com.gallerex.sdk.data.remote.repository.SubmitCustomerInfoFlow
import com.gallerex.sdk.domain.repository.CustomerInfoRepository
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class SaveCustomerInfoUseCase(
    private val customerInfoRepository: CustomerInfoRepository
) {
    fun submitCustomerInfo(request: CustomerInfoRequest): Flow<*> {
        val enrichedRequest = StageNavigator.activeTaskId?.let { taskId ->
            request.copy(taskIdOfAutofillVerification = taskId)
        } ?: request

        // The repository must be a CustomerInfoRepositoryImpl or the cast throws; flowOn moves the
        // submission's upstream work onto Dispatchers.IO.
        return SubmitCustomerInfoFlow(customerInfoRepository as CustomerInfoRepositoryImpl, enrichedRequest)()
            .flowOn(Dispatchers.IO)
    }
}
