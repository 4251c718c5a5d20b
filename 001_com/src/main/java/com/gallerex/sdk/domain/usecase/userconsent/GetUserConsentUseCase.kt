/*
 * Loads the consent for a label from the repository and wraps it: a non-null value becomes a
 * SuccessResult, and null becomes an ErrorResult carrying a Connectivity CommonError. Exceptions
 * thrown by the repository propagate to the caller.
 */
package com.gallerex.sdk.domain.usecase.userconsent

import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.repository.UserConsentRepository
import com.gallerex.sdk.presentation.common.CommonError

class GetUserConsentUseCase(private val userConsentRepository: UserConsentRepository) {

    /**
     * The return type is Any, so callers tell the outcomes apart by checking for SuccessResult or
     * ErrorResult.
     */
    suspend fun getUserConsent(label: String): Any {
        val consentVersion = userConsentRepository.getUserConsent(label)
        return if (consentVersion != null) {
            SuccessResult(consentVersion)
        } else {
            ErrorResult(
                error = CommonError(
                    errorCode = GalleRexErrorCode.Connectivity,
                    errorMessage = "CAN'T LOAD USER CONSENT"
                ),
                null
            )
        }
    }
}
