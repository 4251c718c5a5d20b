/*
 * Groups three use-case objects, named for credentials, API settings and lambdas, into one
 * immutable value.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.AppInfoUseCase
import com.gallerex.sdk.domain.usecase.common.ApiReadinessChecker
import com.gallerex.sdk.domain.usecase.common.AuthorizationUseCase

/**
 * All three are required, and positional calls must pass them in this order.
 */
data class SdkInitUseCases(
    val updateCredentials: AuthorizationUseCase,
    val updateApiSettings: ApiReadinessChecker,
    val initLambdas: AppInfoUseCase
)
