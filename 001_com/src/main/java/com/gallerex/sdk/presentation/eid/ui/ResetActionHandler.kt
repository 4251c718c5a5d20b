/*
 * Each invocation passes EidErrorData.instance to the view model's onEvent;
 * ResetActionScreenWrapper and ResetActionAdapter both forward to this handler.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.EidErrorData
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class ResetActionHandler(
    private val viewModel: EidViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(EidErrorData.instance)
    }
}
