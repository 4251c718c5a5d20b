/*
 * Uploads one document side under an id taken from one of three sources: the repository cache, the
 * shared BaseViewModel.cachedValue, or a newly created document. A new id is written both to the
 * repository cache, through fetchAndCache, and to BaseViewModel, so later calls can pick it up.
 * The upload runs on the IO dispatcher, and the chosen id is returned.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.UploadDocumentCall
import com.gallerex.sdk.data.remote.model.ComponentTypeItem
import com.gallerex.sdk.data.remote.model.request.ContextRequest
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.request.UploadDocumentBody
import com.gallerex.sdk.domain.model.EncodedDocumentModel
import com.gallerex.sdk.domain.model.UploadDocumentResult
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadDocumentRemoteCall(
    private val repository: RemoteDocumentsRepository,
    private val session: EncodedDocumentModel,
    private val forceRefresh: Boolean,
    private val allowCache: Boolean,
    private val options: ScanRequest,
) {
    suspend fun invoke(): UploadDocumentResult {
        val docId = repository.cache[session.metaInfo] ?: ""
        val id = repository.cache[session.metaInfo]
        // Reuse the shared document id where possible; otherwise create a new document and remember its id
        val id2 = if (id != null && BaseViewModel.cachedValue.isNotEmpty()) {
            // Chosen only when the cache holds this meta and the shared value is non-empty, even
            // if forceRefresh is set.
            id
        } else if (BaseViewModel.hasCachedValue && !forceRefresh) {
            BaseViewModel.cachedValue
        } else {
            val fresh = repository.fetchAndCache(session.metaInfo)
            // The flag and value are set together, so later calls take the shared id unless
            // forceRefresh is true.
            BaseViewModel.hasCachedValue = true
            BaseViewModel.cachedValue = fresh
            fresh
        }
        val remote = repository.documentApi

        withContext(Dispatchers.IO) {
            UploadDocumentCall(
                documentApi = remote,
                contextRequest = ContextRequest(
                    id = id2,
                    section = ComponentTypeItem.lowercaseName(session.metaInfo.documentSide),
                ),
                requestBody = UploadDocumentBody(
                    documentId = session.documentId,
                    mode = session.mode,
                    suppressAutofill = !allowCache,
                    scan = options,
                    clientId = session.clientId,
                ),
            ).invoke()
        }
        return UploadDocumentResult(
            id = id2,
        )
    }
}
