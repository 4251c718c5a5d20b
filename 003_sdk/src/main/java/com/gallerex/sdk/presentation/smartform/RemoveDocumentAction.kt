/*
 * Removes the document held at a form path. It builds the front-side key for the path and clears
 * every stored result tied to that document's id. Only after that does it clear the upload
 * coordinator's entry. The order matters because the id is read from the upload coordinator, so
 * clearing it first would leave the results behind.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey
import com.gallerex.sdk.presentation.smartform.viewmodel.EntryValueMatcher
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class RemoveDocumentAction(
    private val viewModel: SmartFormViewModel,
    private val path: String,
) : () -> Unit {
    override fun invoke() {
        // The key always names the front side of this path, with null as its middle value.
        val fieldKey = FieldKey(path, null, DocumentSide2.FRONT)
        clearDocumentFromStageResults(viewModel, fieldKey)
        viewModel.uploadCoordinator.clear(fieldKey)
    }

    private fun clearDocumentFromStageResults(
        viewModel: SmartFormViewModel,
        fieldKey: FieldKey,
    ) {
        // If the key has no document id, no results are touched, but invoke still clears the
        // upload entry.
        val documentId = viewModel.uploadCoordinator.getDocumentId(fieldKey) ?: return
        ServiceLocator.governmentIdCoordinator.value.clearResults(documentId)

        viewModel.globalUseCases.sdkResultReader.removeStageResult(
            Result.StageResult.Document(documentId),
        )

        // Drop the navigator entries that belong to this document
        StageNavigator.stageMap.entries.removeAll(EntryValueMatcher(documentId))
    }
}
