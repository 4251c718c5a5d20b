/*
 * Calls the repository's workflow definition fetch with a null argument and discards the result.
 */
package com.gallerex.sdk.data.remote.repository

class SessionContinuation(
    private val repository: WorkflowRepositoryImpl
) {
    suspend fun run() {
        repository.fetchWorkflowDefinition(null)
    }
}
