/*
 * Builds the common use-case provider and calls its init lambdas' initialize with the token;
 * failures reach the caller.
 */
package com.gallerex.sdk.presentation

import com.gallerex.sdk.di.CommonUseCasesProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.SdkInitUseCases

/**
 * Runs session initialization for the given token.
 */
class LoadSessionCoroutine(private val token: String) {
    suspend fun run() {
        (CommonUseCasesProvider() as SdkInitUseCases).initLambdas.initialize(token)
    }
}
