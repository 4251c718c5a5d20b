/*
 * Exposes the consent API service as a property so helpers like the fallback HTML lambda can call
 * it directly.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.UserConsentApiService
import com.gallerex.sdk.domain.repository.RepositoryContract

@Suppress("FunctionName", "ClassName", "ObjectPropertyName", "EnumEntryName", "SpellCheckingInspection", "EnumNaming")
internal class UserConsentRepository(val userConsentApi: UserConsentApiService) : RepositoryContract
