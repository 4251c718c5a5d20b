/*
 * Turns each task's resource ids into typed stage results, keeping task and id order in one flat
 * list. Ids that are null or blank, or whose type is not one of the four handled types, are
 * dropped.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.remote.model.response.TaskResourceId

/**
 * Maps task data into stage results for state hydration.
 */
internal object TaskStageResultMapper {
    fun toStageResults(tasks: List<Task>): ArrayList<Result.StageResult> {
        val results = ArrayList<Result.StageResult>()
        // The task itself stays in scope because its subType decides how document ids are
        // classified below.
        tasks.forEach { task ->
            results.addAll(task.resourceIds.orEmpty().mapNotNull { id: TaskResourceId ->
                id.id?.takeIf { it.isNotBlank() }?.let { value ->
                    when (id.type) {
                        Result.DocumentIdType.AddressId.type ->
                            Result.StageResult.Address(value)
                        Result.DocumentIdType.LivePhotoId.type ->
                            Result.StageResult.LivePhoto(value)
                        Result.DocumentIdType.LiveVideoId.type ->
                            Result.StageResult.LiveVideo(value)
                        // A document id becomes ProofOfAddress only when the task subtype is the
                        // proof-of-address capture screen, and otherwise it becomes a plain
                        // Document.
                        Result.DocumentIdType.DocumentId.type ->
                            if (task.subType == "proof_of_address_document_capture_screen") {
                                Result.StageResult.ProofOfAddress(value)
                            } else {
                                Result.StageResult.Document(value)
                            }
                        else -> null
                    }
                }
            })
        }
        return results
    }
}
