/*
 * Runs one customer-info submission. It switches loading on, builds a request from the view
 * model's current answers and country code, and collects the submit flow into a
 * CustomerInfoEventCollector bound to the same view model and activity.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.common.OperationResult
import kotlinx.coroutines.flow.filterIsInstance

internal class SubmitCustomerInfoAction(
    private val viewModel: CustomerInfoViewModel,
    private val activity: Activity,
) {
    suspend fun submit() {
        viewModel.setLoading(true)
        val request =
            UseCaseProvider.buildCustomerRequestUseCase.value.buildCustomerRequest(viewModel.answers.value, intSourceLabel = viewModel.countryCode.value)
        // collect suspends until the flow completes, and only OperationResult values reach the
        // collector.
        UseCaseProvider.submitCustomerInfoUseCase.value.submitCustomerInfo(request)
            .filterIsInstance<OperationResult<*>>().collect(
                CustomerInfoEventCollector(viewModel, activity)
            )
    }
}
