/*
 * Bundles three start-up use cases into one immutable internal value, which callers receive as a
 * single dependency.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.common.AuthorizationCheckUseCase
import com.gallerex.sdk.domain.usecase.common.InitRepositoryUseCase
import com.gallerex.sdk.domain.usecase.common.StageUpdateWaiter

internal data class SdkInitUseCases(
    val updateCredentials: AuthorizationCheckUseCase,
    val updateApiSettings: StageUpdateWaiter,
    val initLambdas: InitRepositoryUseCase,
)
