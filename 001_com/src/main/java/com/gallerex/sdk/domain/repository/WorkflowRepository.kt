package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.data.remote.model.request.CreateSessionRequest
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.domain.model.WorkflowSessionConfiguration

interface WorkflowRepository {
    suspend fun loadSessionData(requestData: CreateSessionRequest): WorkflowSessionConfiguration
    suspend fun submitSessionRequest(id: String, request: DocumentRequest): Any?
    fun parseWorkflowDefinition(workflowDefinition: String): WorkflowSessionConfiguration
    suspend fun createWorkflowSession(request: WorkflowSessionRequest): WorkflowSessionConfiguration
}
