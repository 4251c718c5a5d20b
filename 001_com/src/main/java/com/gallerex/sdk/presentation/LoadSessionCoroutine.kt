package com.gallerex.sdk.presentation

import com.gallerex.sdk.di.UseCaseProvider

/**
 * Runs session initialization for the given token.
 */
class LoadSessionCoroutine(private val token: String) {
    /**
     * Runs in the caller's coroutine. An exception from the initializer reaches the caller.
     */
    suspend fun run() {
        UseCaseProvider.sessionUseCases.value.sdkInitializer.initializeSdkFromToken(token)
    }
}
