/*
 * Posts a session step and points a shared stage reference at the stage whose taskId matches the
 * returned task.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.RemoteApiService
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.navigation.StageNavigator
import kotlin.jvm.internal.Ref

class UpdateWorkflowBlock(
    private val repository: WorkflowRepositoryImpl,
    private val stepKey: String,
    private val request: SessionStepModel,
    private val stageRef: Ref.ObjectRef<Stage>,
) {
    suspend operator fun invoke() {
        val task = (repository.sessionApi as RemoteApiService).postOptional<SessionStepModel, Task>(stepKey, request)
        // Takes the first matching stage from StageNavigator.stages. If none matches, error throws
        // IllegalStateException and stageRef keeps its previous value.
        val match = StageNavigator.stages.firstOrNull { it.taskId == task.taskId }
            ?: error("No stage for taskId=${task.taskId} returned by /step")
        stageRef.element = match
    }
}
