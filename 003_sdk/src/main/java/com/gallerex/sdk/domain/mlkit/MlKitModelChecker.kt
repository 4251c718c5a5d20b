/*
 * Bounds the gateway's availability check to 500 ms and catches its errors; ensureModels requests
 * installation whenever that check does not yield true.
 */
package com.gallerex.sdk.domain.mlkit

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coordinates ML Kit model availability and installation with associated tasks.
 */
class MlKitModelChecker(
    private val gateway: MlKitGateway
) {
    private val timeoutMillis = 500L

    suspend fun checkAvailableWithTimeout(models: Set<MlDetectionType>): Boolean =
        withTimeoutOrNull(timeoutMillis) {
            runCatching { gateway.areModelsAvailable(models) }.getOrDefault(false)
        } ?: false

    /**
     * A reply slower than 500 ms counts as unavailable, so installation is requested even when the
     * models are present.
     */
    suspend fun ensureModels(models: Set<MlDetectionType>) {
        if (!checkAvailableWithTimeout(models)) {
            runCatching { gateway.installModels(models) }
        }
    }
}
