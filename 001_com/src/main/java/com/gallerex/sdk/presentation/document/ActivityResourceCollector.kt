/*
 * Flow collector that, for every emitted result, success or error alike, clears loading on
 * DocumentViewModel and then navigates onward from the held activity.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import com.gallerex.sdk.common.OperationResult
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityResourceCollector(
    private val viewModel: DocumentViewModel,
    private val activity: Activity
) : FlowCollector<OperationResult<*>> {
    override suspend fun emit(value: OperationResult<*>) {
        viewModel.updateState(isLoading = false)
        viewModel.navigateNext(activity)
    }
}
