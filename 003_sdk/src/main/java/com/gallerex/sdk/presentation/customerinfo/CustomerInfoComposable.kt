/*
 * Holds the customer info screen's inputs, fixed at construction, and renders CustomerInfoContent
 * with exactly those values whenever the instance is invoked.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

internal class CustomerInfoComposable(
    private val customerInfo: CustomerInfoModel,
    private val answers: Map<String, String>,
    private val validationStates: Map<String, Pair<Int, Boolean>>,
    private val placeholder: String,
    private val viewModel: CustomerInfoViewModel,
    private val editable: Boolean,
    private val onSubmit: () -> Unit,
    private val actions: VisibilityConditionFunction,
) {
    /**
     * Being an operator, an instance is called like a function, for example screen(), and only
     * from composable code because of the annotation.
     */
    @Composable
    operator fun invoke() =
        CustomerInfoContent(
            customerInfo,
            answers,
            validationStates,
            placeholder,
            viewModel,
            editable,
            onSubmit,
            actions
        )
}
