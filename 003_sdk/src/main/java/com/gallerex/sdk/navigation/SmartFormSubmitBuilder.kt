/*
 * Turns the stored stage result into the document list sent for a SmartForm stage, and holds the
 * navigation argument shared by SmartForm routes. buildSubmitRequests reads the result from the
 * stages repository, takes the latest SmartForm answers, works out which questions are visible and
 * wraps the mapped form submission in a single DocumentReference. A non-success result, or one
 * with no SmartForm result, gives an empty list instead.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.request.DocumentReference
import com.gallerex.sdk.data.remote.model.request.FormRequestMapper
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.smartform.submit.AnswerVisibilityFilter

/**
 * Builds the document submission for a SmartForm stage from the latest SmartForm
 * stage result and the smart form data of the given stage.
 */
internal abstract class SmartFormSubmitBuilder {
    companion object {
        /**
         * Single SdkNavArg instance whose namedNavArg SmartFormNavRoute uses as the argument of
         * every SmartForm route.
         */
        val store = SdkNavArg()

        fun buildSubmitRequests(
            smartForm: Stage.CustomStage.SmartForm,
        ): List<DocumentReference> {
            val result =
                (DependencyContainer.groupedUseCases.value.stagesResult.repository as ResultRepositoryImpl).buildResult()
            // Anything but Result.Success yields no documents rather than an error.
            if (result !is Result.Success) return emptyList()
            val smartFormId = smartForm.smartFormData?.smartFormId
            val visibilityFilter = AnswerVisibilityFilter(
                DependencyContainer.smartFormUseCases.value.evaluateConditionUseCase,
            )
            // Only the last SmartFormResult counts; any earlier SmartForm results in the list are
            // ignored.
            val smartFormResult = result.stages
                .filterIsInstance<Result.StageResult.SmartFormResult>()
                .lastOrNull() ?: return emptyList()
            return listOf(
                DocumentReference(
                    id = smartFormId,
                    type = Result.DocumentIdType.SmartFormId.type,
                    content = FormRequestMapper.buildFormSubmission(
                        smartFormId = smartFormId ?: "",
                        sections = smartForm.smartFormData?.sections ?: emptyList(),
                        answerData = smartFormResult.data,
                        fileData = smartFormResult.documentData,
                        visibleKeys = visibilityFilter.visibleQuestionKeys(
                            smartForm.smartFormData,
                            smartFormResult.data,
                        ),
                    ),
                ),
            )
        }
    }
}
