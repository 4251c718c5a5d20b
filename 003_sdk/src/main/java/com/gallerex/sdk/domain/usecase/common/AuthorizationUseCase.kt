/*
 * Declares an internal type built from a LocalSessionStore, with no body and no stored property.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.LocalSessionStore

internal class AuthorizationUseCase(authorizationService: LocalSessionStore)
