/*
 * Defines a route type carrying one smart-form navigation argument, plus a companion function that
 * moves on from a smart form. If StageNavigator has no active task, it navigates to the form's
 * stage. If a task is active, it reads the stored SDK result, turns each recorded smart-form
 * result into a DocumentModel, and navigates to a document check for the form's task id.
 * StageNavigator.activeTaskId and RepositoryModule.sdkResultRepository are shared state read here,
 * so their values at call time decide which path runs.
 */
package com.gallerex.sdk.navigation

import android.util.Log
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.data.remote.model.request.FormResultRequest
import com.gallerex.sdk.data.remote.model.request.FormSectionResultRequest
import com.gallerex.sdk.data.remote.model.request.QuestionAnswerRequest
import com.gallerex.sdk.di.RepositoryModule
import kotlinx.serialization.json.JsonPrimitive

abstract class SmartFormNavRoute(
    route: String,
) : NavigationRoute(
    route,
    listOf(SmartFormRouteSuffix.suffixProvider.namedNavArg)
) {
    companion object {
        fun navigateToSmartForm(
            navHostController: NavHostController,
            // To provide `DocumentCheckState` with completed `StageResult.SmartFormResult`
            smartFormNavigationData: SmartFormNavigationData,
        ) {
            when(StageNavigator.activeTaskId) {
                null -> {
                    StageNavigator.navigateToStage(
                        navController = navHostController,
                        currentStage = smartFormNavigationData.smartForm
                    )
                }
                else -> {
                    /** order of `StageResult.SmartFormResult` list is the same as stages list;
                     * the same order is kept to keep document collection in order
                     */
                    val stageResultSmartForm = RepositoryModule.sdkResultRepository
                        .getResult()
                        .run {
                            // Only a Success result carries stages; any other result gives null,
                            // which leaves documents empty.
                            if (this is Result.Success) this@run.stages.filterIsInstance<Result.StageResult.SmartFormResult>()
                            else null
                        }
                    val documents = ArrayList<DocumentModel>().apply {
                        if (stageResultSmartForm != null) {
                            this.addAll(
                                stageResultSmartForm.map { stageResultSmartForm ->
                                    Log.d("SmartFormResult", "goToNextStep: ${stageResultSmartForm}")
                                    // Every entry takes its id and sections from the form in
                                    // smartFormNavigationData; only the answers come from the
                                    // stored result.
                                    val smartFormData = smartFormNavigationData.smartForm.smartFormData
                                    val documentId = smartFormData?.smartFormId
                                    // When a key is in both maps, the documentData value wins,
                                    // because the right-hand map of plus overrides. Keys have the
                                    // form sectionId.questionId, so question q2 of section s1 is
                                    // looked up as s1.q2.
                                    val answers = stageResultSmartForm.data + stageResultSmartForm.documentData
                                    DocumentModel(
                                        type = Result.DocumentIdType.SmartFormId.type,
                                        value = documentId,
                                        form = FormResultRequest(
                                            id = documentId ?: "",
                                            sections = smartFormData?.sections.orEmpty().associate { section ->
                                                section.sectionId to FormSectionResultRequest(section.questions.mapNotNull { question ->
                                                    val answer = answers["${section.sectionId}.${question.questionId}"] ?: return@mapNotNull null
                                                    // mapNotNull drops unanswered questions. Each answer
                                                    // is sent as a JSON string of its toString value,
                                                    // together with the name of the component type.
                                                    question.questionId to QuestionAnswerRequest(JsonPrimitive(answer.toString()), question.component.componentType.name)
                                                }.toMap())
                                            }
                                        )
                                    )
                                }
                            )
                        }
                    }

                    // Without a taskId nothing is navigated. An empty document list is passed as
                    // null.
                    smartFormNavigationData.smartForm.taskId?.let { taskId ->
                        DocumentNavigation.navigate(
                            navHostController,
                            DocumentCheckState(
                                taskId = taskId,
                                documents = documents.takeIf { it.isNotEmpty() }
                            )
                        )
                    }
                }
            }
        }
    }
}
