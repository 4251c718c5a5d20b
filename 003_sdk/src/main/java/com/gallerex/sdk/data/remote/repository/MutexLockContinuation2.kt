/*
 * Suspends until the repository's acquireLock call returns, adding no other logic.
 */
package com.gallerex.sdk.data.remote.repository

class MutexLockContinuation2(
    private val repository: ContextualizationRepository
) {

    suspend fun run() {
        repository.acquireLock()
    }
}
