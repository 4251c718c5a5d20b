package com.gallerex.sdk.data.remote.model.request

/** Starts or continues the session of a workflow template. */
data class WorkflowSessionRequest(val workflowId: String)
