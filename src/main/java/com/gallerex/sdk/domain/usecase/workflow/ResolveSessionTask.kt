package com.gallerex.sdk.domain.usecase.workflow

import com.gallerex.sdk.common.GalleRexResult
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Submits the collected documents as a step of the workflow session: loading, then the stage of the next task or an error. */
fun resolveSessionTask(deps: WorkflowDependencies, sessionId: String, request: DocumentRequest): Flow<GalleRexResult<*>> =
    flow { LoadStageFlowCollector(deps, sessionId, request)(this) }
