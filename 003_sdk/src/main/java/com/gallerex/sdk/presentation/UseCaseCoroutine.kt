/*
 * Runs the SDK initializer with the token given at construction, suspending until it completes.
 */
package com.gallerex.sdk.presentation

import com.gallerex.sdk.di.DependencyContainer

/** Awaits [com.gallerex.sdk.domain.usecase.groupedusecases.SdkInitUseCases.lambdaInitializer]. */
internal class UseCaseCoroutine(private val token: String) {

    suspend fun run() {
        DependencyContainer.sdkInitUseCases.value.lambdaInitializer.execute(token)
    }
}
