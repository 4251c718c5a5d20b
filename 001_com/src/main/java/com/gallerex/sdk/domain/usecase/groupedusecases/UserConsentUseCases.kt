/*
 * Wraps the single user consent use case in an immutable internal holder.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.userconsent.GetUserConsentUseCase

internal data class UserConsentUseCases(
    val getUserConsent: GetUserConsentUseCase,
)
