/*
 * Runs, when invoked, an upload flow built from the coordinator's documents repository holder,
 * this document id, the key's side in lower case and fresh SDK info, and collects it with a
 * DocumentDeleteCollector that also gets the coordinator.
 */
package com.gallerex.sdk.presentation.smartform.upload

import com.gallerex.sdk.domain.usecase.common.UploadDocumentFlow2
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import kotlinx.coroutines.flow.flow

private class CollectPageLambda(
    val coordinator: DocumentUploadCoordinator,
    val docId: String,
    val key: DocKey
) {
    suspend operator fun invoke() {
        val repositoryHolder = coordinator.smartFormUseCases.documentsRepositoryHolder
        // The side is passed to the upload flow as lower-case text.
        val side = key.side.toString().lowercase()
        val sdkInfo = coordinator.createSdkInfo()
        flow(UploadDocumentFlow2(repositoryHolder, docId, side, sdkInfo))
            .collect(DocumentDeleteCollector(coordinator, key, docId))
    }
}
