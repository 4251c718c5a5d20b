/*
 * Takes an AuthorizationService2 as a constructor-only parameter and declares no members.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.data.local.AuthorizationService2

class AuthorizationServiceUseCase(
    authorizationService: AuthorizationService2
)
