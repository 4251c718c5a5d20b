package com.gallerex.sdk.presentation.common

import android.app.Activity
import com.gallerex.sdk.SdkFlowFinisher
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.presentation.PresentationUtils

/** Ends the flow from a screen: with the error's code, or as canceled when [error] is null. */
fun BaseViewModel.showError(activity: Activity, error: ScreenError?) {
    if (error != null) return PresentationUtils.finishWithError(activity, error.errorCode, error.errorMessage)
    // The canceled flag is set before finishing, so it is already in place when the flow ends.
    RepositoryModule.sdkResultRepository._canceled = true
    SdkFlowFinisher.finishSdkFlow(activity)
}
