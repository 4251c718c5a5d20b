package com.gallerex.sdk.presentation.smartform.state

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.util.SmartFormCodec
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the uploaded documents of each question path and a boolean flag per path.
 */
internal class SmartFormStateHolder(codec: SmartFormCodec) {

    private val documentsFlow = MutableStateFlow<Map<String, List<UploadedDocument>>>(emptyMap())
    val documents = documentsFlow.asStateFlow()

    private val flagsByPath = mutableMapOf<String, Boolean>()

    fun isFlagged(path: String): Boolean = flagsByPath[path] == true

    /**
     * Stores [flagged] for [path] and, only when [path] has no entry yet, builds its
     * [UploadedDocument] list from [raw]. A blank [raw] yields an empty list.
     */
    fun setUploads(path: String, flagged: Boolean, raw: String?) {
        // A path already present keeps its existing documents; only the flag is updated, so later
        // calls with different raw text never rebuild the list.
        if (documentsFlow.value.containsKey(path)) {
            flagsByPath[path] = flagged
            return
        }
        flagsByPath[path] = flagged
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) {
            // The path is still recorded, with an empty list, so later calls see it as present and
            // skip parsing.
            documentsFlow.value = documentsFlow.value + (path to emptyList())
            return
        }
        val entries = SmartFormCodec.parseUploads(trimmed)
        val docs = entries.map { (front, back) ->
            UploadedDocument(
                id = SmartFormCodec.generateId(),
                isSensitive = false,
                frontFile = front?.let { runCatching { Uri.parse(it) }.getOrNull() },
                backFile = back?.let { runCatching { Uri.parse(it) }.getOrNull() }
            )
        }
        documentsFlow.value = documentsFlow.value + (path to docs)
    }
}
