package com.gallerex.sdk.navigation

import com.gallerex.sdk.data.remote.model.request.DocumentModel
import kotlinx.serialization.Serializable

/**
 * Serialized to JSON into the route; a null documents list is allowed.
 */
@Serializable
data class DocumentCheckState(val taskId: String, val documents: List<DocumentModel>?) : SerializableDestination()
