/*
 * Declares a class that is built from an AuthorizationService2 constructor parameter.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.AuthorizationService2

class AuthorizationCheckUseCase(
    authorizationService: AuthorizationService2
)
