/*
 * Renders AadhaarMiddleAreaContent from the current value of the observed state; the ColumnScope
 * argument is not used. Each edit goes through TextValueChangeListener to AadhaarInputFilter,
 * which writes the new state back to the view model.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.eid.viewdata.AadhaarState
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class AadhaarScreenContentLambda(
    private val viewState: State<AadhaarState>,
    private val viewModel: EidViewModel
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        AadhaarMiddleAreaContent(
            aadhaarState = viewState.value,
            updateAadhaarNumber = TextValueChangeListener(AadhaarInputFilter(viewModel = viewModel))
        )
    }

}
