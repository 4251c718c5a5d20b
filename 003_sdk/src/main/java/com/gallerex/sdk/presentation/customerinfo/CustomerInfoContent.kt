/*
 * Unwraps the observed states after a spacer and passes their current values, along with the view
 * model, into CustomerInfoContent. It also supplies a callback that clears inProgress and a
 * VisibilityConditionFunction that is rebuilt on every recomposition.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

@Composable
internal fun ColumnScope.CustomerInfoScreenContent(
    state: CaptureUiState,
    answers: State<Map<String, String>>,
    errors: State<Map<String, Any>>,
    phoneInput: State<String?>,
    viewModel: CustomerInfoViewModel,
    inProgress: MutableState<Boolean>
) {
    VerticalSpacer()
    // The data must be null or a CustomerInfoModel, or the cast throws. remember keeps the same
    // reset lambda across recompositions, so its identity stays stable for the callee.
    CustomerInfoContent(
        state.data as CustomerInfoModel?,
        answers.value,
        errors.value,
        phoneInput.value,
        viewModel,
        inProgress.value,
        remember { { inProgress.value = false } },
        VisibilityConditionFunction(viewModel)
    )
}
