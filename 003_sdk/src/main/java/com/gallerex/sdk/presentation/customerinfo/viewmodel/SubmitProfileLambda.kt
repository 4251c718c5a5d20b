/*
 * Turns the view model's current answers and country code into a request through the shared
 * request mapper, submits it with the upload use case and feeds each emitted state to
 * UploadResultCollector.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import com.gallerex.sdk.di.DependencyContainer

class SubmitProfileLambda(private val viewModel: CustomerInfoViewModel, private val activity: Activity) {

    suspend operator fun invoke() {

        // Only the collector turns loading off again, on success or on error.
        viewModel.setLoading(true)

        DependencyContainer.requestMapper.value.run {
            viewModel.run {
                buildRequest(answersFlow.value, countryCodeFlow.value)
            }
        }.let {
            DependencyContainer.uploadUseCase.value
                .submit(customerInfoRequest = it)
        }.collect(
            collector = UploadResultCollector(
                viewModel = viewModel,
                activity = activity
            )
        )
    }
}
