/*
 * Groups the EID use cases into one public data class, unlike the internal stage groupings. These
 * cover URL lookups, client ID and auth token retrieval, and Aadhaar OTP request and validation.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.eid.AuthorizationServiceChecker
import com.gallerex.sdk.domain.usecase.eid.AuthorizationServiceUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryChecker
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryHolderUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRequestUseCase

data class EidUseCases(
    val getEIDUrl: EidRepositoryChecker,
    val getFTNUrl: EidRepositoryHolderUseCase,
    val getClientId: AuthorizationServiceUseCase,
    val getAuthToken: AuthorizationServiceChecker,
    val requestAadhaarOtp: EidRepositoryUseCase,
    val validateAadhaarOtp: EidRequestUseCase,
)
