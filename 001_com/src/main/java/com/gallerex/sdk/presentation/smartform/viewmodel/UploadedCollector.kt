package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.session.SessionStateBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class UploadedCollector(
    private val viewModel: SmartFormViewModel
) : FlowCollector<Map<String, String>> {

    /**
     * Each emitted map replaces the uploaded documents held by the session repository.
     */
    override suspend fun emit(value: Map<String, String>) {
        (viewModel.sessionRepository as SessionStateBuilder).setUploadedDocuments(value)
    }
}
