package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import com.gallerex.sdk.di.UseCaseProvider

internal class SubmitCustomerInfoAction(
    private val viewModel: CustomerInfoViewModel,
    private val activity: Activity,
) {
    suspend fun submit() {
        // Loading is set before the request is built, so the form shows busy for the whole
        // submission; the collector clears it on success or error.
        viewModel.setLoading(true)
        val request =
            UseCaseProvider.buildCustomerRequestUseCase.buildCustomerRequest(viewModel.answers.value, countryCode = viewModel.countryCode.value)
        // Collecting suspends until the flow completes, and each emitted result is handled by the
        // collector.
        UseCaseProvider.submitCustomerInfoUseCase.submitCustomerInfo(request)
            .collect(
                CustomerInfoEventCollector(viewModel, activity)
            )
    }
}
