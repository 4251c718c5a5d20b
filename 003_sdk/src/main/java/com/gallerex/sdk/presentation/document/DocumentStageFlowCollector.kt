/*
 * Forwards each capture stage from a flow to the document quality view model. Loading turns on the
 * view model's loading flag. Success or error each turn it off and then finish the screen using
 * the given activity.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentStageFlowCollector(
    private val viewModel: DocumentQualityViewModel,
    private val activity: Activity,
): FlowCollector<CaptureComponent> {

    override suspend fun emit(value: CaptureComponent) {
        // Because this when is a statement, a value that matches none of the branches is ignored.
        when (value) {
            is LoadingState -> {
                viewModel.updateState(isLoading = true)
            }
            is Success -> {
                viewModel.updateState(isLoading = false)

                viewModel.finish(activity)
            }
            is ErrorState -> {
                // An error ends the screen in the same way as success, so this collector does not
                // tell the two outcomes apart.
                viewModel.updateState(isLoading = false)

                viewModel.finish(activity)
            }
        }
    }
}
