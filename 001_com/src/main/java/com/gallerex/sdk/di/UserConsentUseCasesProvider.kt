/*
 * Builds the user consent bundle, whose single entry reads consent through the repository from
 * lazyUserConsentRepository.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.UserConsentRepository
import com.gallerex.sdk.domain.usecase.groupedusecases.UserConsentUseCases
import com.gallerex.sdk.domain.usecase.userconsent.GetUserConsentUseCase

internal object UserConsentUseCasesProvider : () -> UserConsentUseCases {
    override operator fun invoke(): UserConsentUseCases {
        // A new GetUserConsentUseCase is made on each call.
        return UserConsentUseCases(
            getUserConsent = GetUserConsentUseCase(userConsentRepository = RepositoryProvider.lazyUserConsentRepository.value as UserConsentRepository),
        )
    }
}
