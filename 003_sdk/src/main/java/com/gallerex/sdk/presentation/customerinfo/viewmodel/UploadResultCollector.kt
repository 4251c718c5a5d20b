/*
 * Maps each upload state to view model updates. Loading keeps the indicator on. Success stops it,
 * records the profile-upload event and continues from the activity. Errors stop it and may flag
 * the email field.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import com.gallerex.sdk.analytics.model.AnalyticsEvent
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.AuthError
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.RequestError
import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(private val viewModel: CustomerInfoViewModel, private val activity: Activity) : FlowCollector<CaptureComponent> {

    override suspend fun emit(value: CaptureComponent) {

        // The when has no else branch, so any other CaptureComponent is ignored.
        when (value) {
            is LoadingState -> {
                viewModel.setLoading(true)
            }

            is Success -> {
                viewModel.setLoading(false)
                viewModel.trackEvent(AnalyticsEvent.CUSTOMER_PROFILE_UPLOAD)
                viewModel.onContinue(activity)
            }

            is ErrorState -> {
                viewModel.setLoading(false)
                val error: CommonError = value.error
                // The message is only shown when the error is both an authorisation failure and an
                // email rejection.
                val message = "Please use email with different domain."
                // Auth errors always count as authorisation failures; others only with the NotAuthorized code
                val isAuthFailure = error is AuthError || error.errorCode == GalleRexErrorCode.NotAuthorized
                // The email is rejected when the error reports an invalid request or the session email message
                val isEmailRejected = when (error) {
                    is ProcessingError -> error.errorType.equals("invalid_request", ignoreCase = true)
                    is AuthError -> error.message.equals(
                        "Session cannot be continue with provided email address",
                        ignoreCase = true
                    )
                    is RequestError -> error.errorType.equals("invalid_request", ignoreCase = true)
                    else -> false
                }
                viewModel.apply {
                    // For example, an AuthError with the session email message meets both checks,
                    // but a RequestError of type "invalid_request" meets them only when its code
                    // is NotAuthorized; any other error changes nothing beyond loading.
                    if (isAuthFailure && isEmailRejected) {
                        setFieldValidity(fieldId = "CustomerInfo.emailAddress", isValid = true, null)
                        // The message reaches the screen through pendingValueFlow after the email
                        // field's validity is set.
                        pendingValueFlow.value = message
                    }
                }
            }
        }
    }
}
