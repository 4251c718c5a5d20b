package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.data.remote.model.request.CreateSessionRequest
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.repository.SessionRepositoryImpl
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.domain.model.WorkflowSessionConfiguration

/**
 * Only SessionRepositoryImpl can complete a step: submitWorkflow below casts to it and throws
 * ClassCastException for any other implementation.
 */
interface WorkflowRepository {
    suspend fun loadSessionData(requestData: CreateSessionRequest): WorkflowSessionConfiguration
    /**
     * The answer is untyped here, so a caller has to check or cast it before use.
     */
    suspend fun submitSessionRequest(id: String, request: DocumentRequest): Any?
    fun parseWorkflowDefinition(workflowDefinition: String): WorkflowSessionConfiguration
    suspend fun createWorkflowSession(request: WorkflowSessionRequest): WorkflowSessionConfiguration

    /** Starts or continues the workflow whose template a router option names; null keeps the current one. */
    suspend fun fetchWorkflowDefinition(code: String?): WorkflowSessionConfiguration
}

/** Completes a task of the session; the backend answers with the next task. */
internal suspend fun WorkflowRepository.submitWorkflow(sessionId: String, request: SessionStepModel): Task =
    (this as SessionRepositoryImpl).submitWorkflow(sessionId, request)
