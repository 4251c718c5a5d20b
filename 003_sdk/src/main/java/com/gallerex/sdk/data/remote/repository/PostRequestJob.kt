/*
 * Posts a session step model to the given input through the repository's session data source, and
 * returns the possibly null result unchanged.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.SessionStepModel

class PostRequestJob(
    private val repository: WorkflowRepositoryImpl,
    private val input: String,
    private val request: SessionStepModel
) {

    suspend fun run(): Any? {
        val api = repository.sessionDataSource
        return api.postOptional(input, request)
    }
}
