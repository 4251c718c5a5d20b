/*
 * Feeds the receiving FlowCollector every value of the consent flow for the current locale, after
 * cutting the locale string down to its first two underscore-separated parts.
 */
package com.gallerex.sdk.presentation.userconsent

import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.LocaleConsentCollector(
    localeSource: LocaleHolder
) {
    val getUserConsent = DependencyContainer.userConsentUseCases.value.getUserConsent
    // For example "en_US_POSIX" becomes "en_US", "sr_RS_#Latn" becomes "sr_RS", and a bare "en"
    // stays "en".
    val localeString = localeSource.currentLocale.toString()
    // Keep only the language and country parts of the locale
    val normalizedLocale = localeString
        .split("_")
        .take(2)
        .filter { it.isNotEmpty() }
        .joinToString("_")
    
    // emitAll suspends until the consent flow completes, so this collector ends only when that
    // flow does.
    emitAll(getUserConsent.getConsentLocaleFlow(normalizedLocale))
}
