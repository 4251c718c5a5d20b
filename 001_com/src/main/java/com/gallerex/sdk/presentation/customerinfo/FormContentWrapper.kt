package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Bundles the form inputs so CustomerInfoContent can be invoked as a single callable.
 */
class FormContentWrapper (
    private val form : CustomerInfoModel,
    private val values : Map<String, String?>,
    private val flags : Map<String, Pair<String?, Boolean>>,
    private val label:String,
    private val viewModel: CustomerInfoViewModel,
    private val enabled:Boolean,
    private val onAction:() -> Unit,
    private val actions: VisibilityConditionEvaluator
    ) {

    /**
     * Passes every held value through unchanged.
     */
    @Composable
    operator fun invoke() {
        CustomerInfoContent(
            form = form, values = values,
            flags = flags,
            label = label,
            viewModel = viewModel, enabled = enabled,
            onAction = onAction, actions = actions
        )
    }
}
