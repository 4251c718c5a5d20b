/*
 * Builds a GroupedUseCases that holds only a UserConsentUseCase over ServiceLocator.configService;
 * DependencyContainer.userConsentUseCases caches the result through lazy.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.groupedusecases.GroupedUseCases
import com.gallerex.sdk.domain.usecase.userconsent.UserConsentUseCase

/**
 * Lazily creates the [GroupedUseCases] aggregate.
 */
object UserConsentUseCasesProvider : Function0<GroupedUseCases> {
    override fun invoke(): GroupedUseCases =
        GroupedUseCases(
            userConsentUseCase = UserConsentUseCase(ServiceLocator.configService)
        )
}
