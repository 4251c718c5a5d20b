/*
 * Bundles the form model, entered values, per-field error flags, phone code label, view model,
 * scroll-request flag and two callbacks, so the whole customer info screen can be drawn by calling
 * one object; invoking it hands every argument on to CustomerInfoContent.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class FormContentWrapper (
    private val form : CustomerInfoModel?,
    private val values : Map<String, String>,
    private val flags : Map<String, Pair<Int, Boolean>>,
    private val label:String,
    private val viewModel: CustomerInfoViewModel,
    private val enabled:Boolean,
    private val onAction:() -> Unit,
    private val actions: (Constraint?) -> Boolean
    ) {

    @Composable
    operator fun invoke() {
        // The parameter names differ from the fields: enabled becomes scrollToErrorRequested,
        // onAction becomes onScrollHandled, and actions becomes evaluateVisibilityConditions.
        CustomerInfoContent(
            customerInfo = form, inputValues = values,
            inputErrors = flags,
            countryPhoneCode = label,
            viewModel = viewModel, scrollToErrorRequested = enabled,
            onScrollHandled = onAction, evaluateVisibilityConditions = actions
        )
    }
}
