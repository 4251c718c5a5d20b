/*
 * A callable that posts a code together with its delivery token to the API client on the IO
 * dispatcher, with both values fixed when the callable is built.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.SendCodeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendCodeLambda(
    private val repository: DocumentRepository,
    private val token: String,
    private val code: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        repository.documentApi.sendCode(
            body = SendCodeRequest(
                deliveryToken = token,
                sendCode = code
            )
        )
    }
}
