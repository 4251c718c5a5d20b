/*
 * Fetches the fallback consent HTML for one consent id through the repository's consent API,
 * running the call on the IO dispatcher and returning its text.
 */
package com.gallerex.sdk.data.remote.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName", "ClassName", "ObjectPropertyName", "EnumEntryName", "SpellCheckingInspection", "EnumNaming")
internal class ConsentHtmlFallbackLambda(private val repository: UserConsentRepository, private val consentId: String) {
    suspend operator fun invoke(): String = withContext(Dispatchers.IO) {
        repository.userConsentApi.getConsentHtmlFallback(consentId)
    }
}
