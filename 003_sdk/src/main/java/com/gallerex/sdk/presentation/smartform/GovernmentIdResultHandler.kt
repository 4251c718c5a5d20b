/*
 * Handles the output of a government ID capture for one form question. It records the uploaded
 * document under the question's front-side field key, and starts an autofill coroutine when the
 * question enables autofill. When reuse is allowed, it stores the document in the shared result
 * cache for later capture stages. Finally it clears the view model's single document entry holder.
 * The autofill coroutine runs on the view model scope, so it can finish after this call has
 * returned.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.request.UploadedDocumentValue
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.smartform.governmentid.GovernmentIdState2
import com.gallerex.sdk.presentation.smartform.governmentid.GovIdCaptureOutput
import com.gallerex.sdk.presentation.smartform.governmentid.ReusableDocument
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.GovIdAutofillAction
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey
import com.gallerex.sdk.di.ServiceLocator
import kotlinx.coroutines.launch

class GovernmentIdResultHandler(
    private val viewModel: SmartFormViewModel,
    private val documentQuestion: GovernmentIdState2
) : (GovIdCaptureOutput) -> Unit {
    override fun invoke(output: GovIdCaptureOutput) {
        val vm = viewModel
        val path = documentQuestion.path
        val item = documentQuestion.question
        // A missing document type or country is stored as an empty string rather than null, and
        // the key always uses the FRONT side.
        vm.uploadCoordinator.setDocumentFile(
            mapOf(
                FieldKey(path, null, DocumentSide2.FRONT) to
                    UploadedDocumentValue(
                        output.documentId, output.documentType?.name ?: "",
                        output.issuingCountry?.name ?: ""
                    )
            )
        )
        val autofill = item.autofill
        if (autofill != null && autofill.enabled) {
            // Autofill is skipped silently when the UI state has no form data yet.
            val sectionData = vm.uiState.value.data?.smartFormData
            if (sectionData != null) {
                // The path splits at its first dot, so "personal.idDoc" gives section "personal"
                // and field "idDoc"; a path with no dot gives the whole path for both.
                val autofillSection = path.substringBefore(".")
                val autofillField = path.substringAfter(".")
                vm.viewModelScope.launch(
                    block = GovIdAutofillAction(sectionData, autofillSection, autofillField, autofill, vm, output.documentId)
                )
            }
        }
        // Keep the captured document for later capture stages when configured or when the task has a known stage
        val shouldReuse = if (!item.reuseInDocumentCaptureStages) {
            val navData = SavedStateRestorer.restore(vm.savedStateHandle, SmartFormNavigationData.serializer())
            val taskId = navData.smartForm.taskId
            taskId != null && StageNavigator.stageMap.containsKey(taskId)
        } else {
            true
        }
        val documentType = output.documentType
        // A document without a type is never cached, even when reuse is allowed.
        if (shouldReuse && documentType != null) {
            val navData = SavedStateRestorer.restore(vm.savedStateHandle, SmartFormNavigationData.serializer())
            val taskId = navData.smartForm.taskId
            val cache = ServiceLocator.resultCache.value
            cache.entries[output.documentId] = ReusableDocument(
                output.documentId,
                documentType,
                output.issuingCountry,
                item.skipDocumentCaptureWhenReused,
                output.frontImage,
                taskId
            )
        }
        vm.singleDocEntryHolder.value = null
    }
}
