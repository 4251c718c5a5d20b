/*
 * Turns each result from the customer-info submission flow into view-model updates. LoadingState
 * switches loading on. Success clears loading, records the CUSTOMER_PROFILE_UPLOAD analytics stage
 * and then calls onNextClicked. An error clears loading and flags the email field only when it
 * counts as both not authorized and an invalid request.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.AuthError
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ProcessingError
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInfoEventCollector(
    private val viewModel: CustomerInfoViewModel,
    private val activity: Activity
) :
    FlowCollector<OperationResult<*>> {

    /**
     * Result types other than the three matched below are ignored. Success and error both clear
     * loading first, so the spinner stops whatever follows.
     */
    override suspend fun emit(value: OperationResult<*>) {
        when (value) {
            is LoadingState -> viewModel.setLoading(true)

            is SuccessResult<*> -> {
                viewModel.setLoading(false)
                // The stage is recorded before onNextClicked(activity) is called.
                viewModel.trackStage(AnalyticsStage.CUSTOMER_PROFILE_UPLOAD)
                viewModel.onNextClicked(activity)
            }

            is ErrorResult<*> -> {
                viewModel.setLoading(false)
                val error = value.error
                // This is true for any AuthError, and for any other error whose code is
                // NotAuthorized.
                val notAuthorized =
                    error is AuthError ||
                            error.errorCode == GalleRexErrorCode.NotAuthorized
                // CommonError and ProcessingError match on errorType "invalid_request", ignoring
                // case, while AuthError matches on its exact message text. For example, an
                // AuthError with that message meets both conditions, but a CommonError of type
                // invalid_request only counts if its code is NotAuthorized.
                val invalidRequest =
                    when (error) {
                        is CommonError -> error.errorType.equals("invalid_request", true)
                        is AuthError ->
                            error.errorMessage.equals(
                                "Session cannot be continue with provided email address",
                                true
                            )
                        is ProcessingError -> error.errorType.equals("invalid_request", true)
                        else -> false
                    }
                // A rejected email address marks the email field and shows a hint to the user
                if (notAuthorized && invalidRequest) {
                    viewModel.setValidity(
                        "CustomerInfo.emailAddress",
                        true,
                        null,
                    )

                    // Errors that fail either check change nothing beyond clearing loading.
                    viewModel.errorMessage.value = "Please use email with different domain."

                    println(error.errorMessage)
                }
            }

            else -> {}
        }
    }
}
