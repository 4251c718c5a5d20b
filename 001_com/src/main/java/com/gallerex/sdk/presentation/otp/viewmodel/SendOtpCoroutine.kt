/*
 * Sends the contact value to the customer-info use case and hands every result to
 * ProfileUploadCollector. The mode on the view model decides whether the request carries the typed
 * email or the given phone.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.otp.ContactType

/**
 * phone is used as the cellphone only in phone mode, but it is passed to the collector in both
 * modes.
 */
internal suspend fun sendOtp(viewModel: OtpViewModel2, phone: String) {
    val customerInfoRequest = if (viewModel.inputType.value == ContactType.EMAIL) {
        // In email mode, the email comes from the input state at call time, and every other field
        // is null.
        CustomerInfoRequest(
            email = viewModel.input.value,
            cellphone = null,
            facialIntelligence = null,
            documentCapture = null,
            locale = null,
            group = null,
            metadata = null,
            customerId = null
        )
    } else {
        CustomerInfoRequest(
            email = null,
            cellphone = phone,
            facialIntelligence = null,
            documentCapture = null,
            locale = null,
            group = null,
            metadata = null,
            customerId = null
        )
    }
    // collect suspends until the submission flow completes, so the caller resumes only after the
    // collector has handled every result.
    UseCaseProvider.saveCustomerInfoUseCase
        .submitCustomerInfo(customerInfoRequest)
        .collect(ProfileUploadCollector(viewModel, phone))
}
