/*
 * Submits a customer-and-session request through the repository, reusing the session id held in
 * StageNavigator at call time, and runs the upstream repository flow on the IO dispatcher.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.request.ApiRequestBody
import com.gallerex.sdk.domain.repository.CustomerInfoRepository
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Submits the customer info request, attaching the current session id when one exists.
 */
class CustomerInfoFlowUseCase(private val customerInfoRepository: CustomerInfoRepository) {
    operator fun invoke(requestBody: ApiRequestBody) = run {
        val existingSessionId = StageNavigator.sessionId
        // A stored id replaces whatever sessionId the caller put in the body, and with none stored
        // the body is sent unchanged.
        val finalRequest = if (existingSessionId != null) {
            requestBody.copy(sessionId = existingSessionId)
        } else {
            requestBody
        }
        customerInfoRepository.createCustomerAndSession(finalRequest).flowOn(Dispatchers.IO)
    }
}
