/*
 * Implements both EidPort and the domain EidRepository by handing each call to a helper object
 * that reads eidApi back from this repository. A new helper is created for every call with that
 * call's request, so no state is kept between calls.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.AadhaarOtpApi
import com.gallerex.sdk.domain.repository.EidPort
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.request.EidAuthRequest

class EidRepository(
    val eidApi: AadhaarOtpApi,
) : EidPort, com.gallerex.sdk.domain.repository.EidRepository {
    override suspend fun requestAadhaarOtp(request: AadhaarOtpRequestModel) = EidRequestLambda(this, request).invoke()
    override suspend fun validateAadhaarOtp(request: AadhaarOtpValidateRequestModel) = EidStartLambda(this, request).invoke()
    override suspend fun requestEidAuth(request: EidAuthRequest) = DocumentSubmitLambda(this, request).invoke()
}
