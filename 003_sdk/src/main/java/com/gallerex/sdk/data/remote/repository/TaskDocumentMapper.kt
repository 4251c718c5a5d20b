/*
 * Collects prior government ID documents from tasks by walking their resource ids, decoding
 * task-id resources as JSON task results and reading the answers to upload-government-id
 * questions. Bad data at any step contributes nothing and does not fail: other resource types,
 * undecodable JSON, missing payloads and empty answers are all skipped. One shared Json instance
 * ignores unknown keys, so extra server fields do not break decoding.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.response.PriorDocumentValue
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.remote.model.response.TaskResourceId
import com.gallerex.sdk.presentation.smartform.governmentid.PriorDocument
import kotlinx.serialization.json.Json

/**
 * Extracts uploaded government ID documents from task data.
 */
internal object TaskDocumentMapper {
    val json = Json { ignoreUnknownKeys = true }

    fun extractTaskDocuments(tasks: List<Task>): List<PriorDocument> {
        // The lazy chain keeps task, section and question order, so documents come out in the
        // order they appear.
        return tasks.asSequence()
            .flatMap { it.resourceIds?.asSequence().orEmpty() }
            .mapNotNull { it.parse() }
            .flatMap { it.sections.orEmpty().asSequence() }
            .flatMap { it.questions.asSequence() }
            .filter { it.questionKey == QUESTION_KEY_UPLOAD_GOVERNMENT_ID }
            .flatMap { decodePriorDocuments(it.answer).asSequence() }
            .map { PriorDocument(it.id, it.type, it.issuingCountry) }
            .toList()
    }

    private fun TaskResourceId.parse(): TaskResult? {
        // Only TaskId resources are decoded, and their id string holds the task result JSON
        // itself.
        if (type != Result.DocumentIdType.TaskId.type) return null
        return id?.let { taskId ->
            try {
                val taskResult = json.decodeFromString<Result.TaskResult>(taskId)
                // A missing payload yields null for this resource.
                val payload = taskResult.details.payload ?: return@let null

                return when (taskResult.details.type) {
                    Result.TaskDetailType.Result -> {
                        payload
                    }
                    // For a reference, a new TaskResult is built from the payload's sections
                    // alone.
                    Result.TaskDetailType.Reference -> {
                        TaskResult(sections = payload.sections)
                    }
                }
            } catch (_: Exception) {
                return@let null
            }
        }
    }

    private fun decodePriorDocuments(answerJson: String?): List<PriorDocumentValue> {
        // Null or empty answers give no documents, and malformed JSON below is also turned into an
        // empty list.
        if (answerJson.isNullOrEmpty()) { return emptyList() }
        return try {
            json.decodeFromString<TaskResultDocuments>(answerJson).documents
        } catch (_: Exception) {
            emptyList()
        }
    }
}
