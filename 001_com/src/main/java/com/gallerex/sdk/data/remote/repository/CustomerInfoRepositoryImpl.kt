/*
 * Submits customer info through a SubmitCustomerInfoFlow over this repository's customerInfoApi,
 * so nothing is sent until the returned flow is collected.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.ConsentRemoteSource
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.domain.repository.CustomerInfoRepository

internal class CustomerInfoRepositoryImpl(
    val customerInfoApi: ConsentRemoteSource
) : CustomerInfoRepository {
    override fun submitCustomerInfo(request: CustomerInfoRequest) = SubmitCustomerInfoFlow(this, request)()
}
