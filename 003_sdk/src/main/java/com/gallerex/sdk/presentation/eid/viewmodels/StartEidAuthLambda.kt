/*
 * Builds a CustomerRequest from the scheme's API name, the resolved country, the configured first
 * and last name, and device and session metadata, then calls the remote API held by the
 * startEidAuth use case and publishes the returned authorize URL. Any Exception thrown along the
 * way logs an error event, sets the URL to null and shows the exception message or a fallback
 * text. Both the success path and the failure path switch loading off.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.data.remote.model.request.CustomerRequest
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.domain.eid.EidScheme

// Starts an eID authentication and publishes its authorize URL
internal class StartEidAuthLambda(
    private val viewModel: EidViewModel,
    private val scheme: EidScheme,
    private val credentials: EidConfig,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            val schemeCode = scheme.apiName
            val country = viewModel.resolveCountryCode()
            val request =
                CustomerRequest(
                    eidScheme = schemeCode,
                    country = country,
                    firstName = credentials.firstName,
                    lastName = credentials.lastName,
                    metadata = com.gallerex.sdk.data.remote.model.request.RequestMetadata(
                        device = "mobile",
                        deviceId = viewModel.environment.deviceIdSource.get(),
                        sdkName = "cc_android_sdk",
                        sdkVersion = "1.7.1.357",
                        sessionId = viewModel.environment.sessionIdSource.get(),
                    ),
                )
            val startEidAuth = viewModel.useCases.startEidAuth
            // The remote API is called directly instead of invoking the use case, so a single
            // response comes back rather than a flow of states.
            val result = startEidAuth.remoteApi.requestEidAuth(request)
            viewModel.updateUiState(isLoading = false)
            viewModel.authorizeUrl.value = result.authorizeUrl
        } catch (e: Exception) {
            viewModel.trackEvent(AnalyticsEvent2.EID_ERROR)
            viewModel.updateUiState(isLoading = false)
            // Setting null means no authorize URL from an earlier attempt stays published after
            // this failure.
            viewModel.authorizeUrl.value = null
            viewModel.showError(e.message ?: "We couldn't start the eID authentication. Please try again.")
        }
    }
}
