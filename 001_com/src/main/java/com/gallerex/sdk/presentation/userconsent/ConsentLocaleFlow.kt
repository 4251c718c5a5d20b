/*
 * Forwards into the collector every value of the user-consent flow, built from the shared consent
 * use case and a locale cut from the given language's tag.
 */
package com.gallerex.sdk.presentation.userconsent

import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.userconsent.GetUserConsentUseCase
import com.gallerex.sdk.domain.usecase.userconsent.userConsentFlow
import com.gallerex.sdk.presentation.common.utils.Language
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any>.consentLocaleFlow(language: Language) {
    val useCase: GetUserConsentUseCase = UseCaseProvider.useCase.value.getUserConsent

    // The locale passed on is the first five characters of the language tag
    val localeString = language.tag.toString().substring(0, 5)
    return emitAll(userConsentFlow(useCase, localeString))
}
