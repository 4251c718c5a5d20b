/*
 * Builds the current result, picks a document stage id from it and sends that id in an autofill
 * upload request. DocumentStageFlowCollector collects the values the request emits.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.DocumentDataRequest
import com.gallerex.sdk.di.DependencyContainer

internal suspend fun ObserveDocumentStages(viewModel: DocumentQualityViewModel, activity: Activity) {
    val result =
        DependencyContainer.commonUseCases.value.resultUseCase.repository.buildResult()

    // Blank ids are skipped. When no document stage has a non-blank id, the null from
    // firstNotNullOfOrNull becomes the text "null" through toString.
    val documentId = if (result is Result.Success) {
        result.stages.filterIsInstance<Result.StageResult.Document>()
            .firstNotNullOfOrNull { it.id.ifBlank { null } }
            .toString()
    } else {
        ""
    }

    DependencyContainer.documentUseCases.value.uploadAutofill(
        DocumentDataRequest(documentId = documentId),
    ).collect(DocumentStageFlowCollector(viewModel, activity))
}
