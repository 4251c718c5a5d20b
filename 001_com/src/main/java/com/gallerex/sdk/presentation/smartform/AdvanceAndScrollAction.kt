/*
 * Moves the form on to its next question and records whether an upload sheet should open by
 * itself. It resolves the upload field before advancing and publishes a counted
 * PendingDocumentUploadAutoOpen or null. Then it calls goToNextQuestion and scrolls to an
 * incomplete item.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import java.util.ArrayList

class AdvanceAndScrollAction(
    private val viewModel: SmartFormViewModel,
    private val activity: Activity,
    private val listStates: ArrayList<LazyListState>,
    private val selectedState: State<Any?>,
    private val pendingState: State<Any?>,
    private val indexState: State<Int>,
    private val counterState: MutableState<Int>,
    private val resultState: MutableState<PendingDocumentUploadAutoOpen?>,
) : () -> Unit {

    override fun invoke() {
        val uploadField =
            resolveUploadField(
                viewModel,
                selectedState,
                pendingState,
                indexState,
            )

        if (uploadField != null) {
            // The counter is raised before it is copied, so a counter of 2 makes a request holding
            // 3, and two requests for the same path still differ.
            counterState.value += 1
            resultState.value =
                PendingDocumentUploadAutoOpen(
                    counter = counterState.value,
                    path = uploadField.path,
                )
        } else {
            // With no upload field, any earlier request is cleared rather than left in place.
            resultState.value = null
        }
        viewModel.goToNextQuestion(activity)
        // The index is read after goToNextQuestion, and listStates must hold an entry for it, or
        // the lookup throws IndexOutOfBoundsException.
        val listState = listStates[indexState.value]
        viewModel.scrollToIncompleteItem(listState)
    }
}
