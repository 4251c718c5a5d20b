package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

/** Body of a workflow step: the task and the resources it produced. */
@Serializable
data class DocumentRequest(val session: String?, val documents: List<DocumentModel>?)
