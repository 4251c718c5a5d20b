/*
 * Runs the eid request on the IO dispatcher, using the repository's eidApi and one fixed customer
 * id and token, and returns its untyped result.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.eidRequestCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CustomerInfoApiLambda(
    private val repository: RemoteDocumentsRepository,
    private val customerId: String,
    private val customerToken: String
) {
    suspend operator fun invoke(): Any = withContext(Dispatchers.IO) {
        eidRequestCall(repository.eidApi, customerId, customerToken)
    }
}
