/*
 * Copies each uploaded-documents map the coordinator emits into the session repository's
 * uploadedDocuments, replacing the previous map.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.session.SessionStateBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class UploadedCollector(
    private val viewModel: SmartFormViewModel
) : FlowCollector<Map<com.gallerex.sdk.presentation.smartform.viewdata.DocKey, com.gallerex.sdk.data.remote.model.request.DocumentData>> {

    /**
     * Requires sessionRepository to be a SessionStateBuilder; otherwise the cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: Map<com.gallerex.sdk.presentation.smartform.viewdata.DocKey, com.gallerex.sdk.data.remote.model.request.DocumentData>) {
        (viewModel.sessionRepository as SessionStateBuilder).uploadedDocuments = value
    }
}
