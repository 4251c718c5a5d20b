/*
 * Turns a question's raw JSON value into a lazy sequence of prior documents, decoded with the Json
 * instance held by TaskDocumentMapper.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.response.PriorDocumentValue
import com.gallerex.sdk.data.remote.model.response.TaskResourceQuestion
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromJsonElement

internal val priorDocumentDecoder: (TaskResourceQuestion) -> Sequence<PriorDocumentValue> =
    { question ->
        val json = TaskDocumentMapper.json
        val value = question.value
        if (value == null) {
            // A missing value gives an empty sequence rather than an error.
            emptyList<PriorDocumentValue>()
        } else {
            try {
                // The whole value must decode as a list of PriorDocumentValue, so one bad element
                // discards every entry.
                json.decodeFromJsonElement<List<PriorDocumentValue>>(value)
            } catch (e: SerializationException) {
                // A malformed value yields no prior documents
                e.message
                // Only SerializationException lands here; other exceptions reach the caller.
                emptyList<PriorDocumentValue>()
            }
        }.asSequence()
    }
