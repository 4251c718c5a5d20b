/*
 * Click action for an eID scheme card that sends the chosen scheme down one of several flows.
 * Schemes whose country equals INDIA skip the availability check and go straight to scanning. Any
 * other scheme must pass checkSchemeAvailable; loading and authUrl are then reset and the code
 * branches on schemeId. One id either jumps to capture or starts StartEidAuthJob on the view
 * model's scope, another is handed to selectScheme, and every other id launches EidAuthActivity.
 */
package com.gallerex.sdk.presentation.eid.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.eid.EidAuthActivity
import com.gallerex.sdk.presentation.eid.viewdata.EidScanningData
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import com.gallerex.sdk.presentation.eid.viewmodels.StartEidAuthJob
import kotlinx.coroutines.launch

internal class EidSchemeClickHandler(
    private val scheme: EidScheme,
    private val viewModel: EidViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        if (scheme.country != INDIA) {
            // If the scheme is unavailable, the click does nothing: no state changes and nothing
            // is shown.
            if (viewModel.checkSchemeAvailable(scheme)) {
                viewModel.selectedScheme.value = scheme
                viewModel.refreshLoading()
                viewModel.authUrl.value = null
                if (scheme.schemeId == "fi_tn_bankid") {
                    // Once StageNavigator reports document capture as done, this flow skips
                    // authentication and goes on with the fixed code "preview-auth-code".
                    if (StageNavigator.documentCaptureDone) {
                        viewModel.navigateToEidCapture("preview-auth-code")
                    } else if (viewModel.checkSchemeAvailable(scheme)) {
                        viewModel.refreshLoading()
                        viewModel.authUrl.value = null
                        // loading is set to true after refreshLoading, so this flow is marked as
                        // loading while the job runs.
                        viewModel.loading.value = true
                        // If getEidConfig returns null, no job is launched and loading stays true.
                        viewModel.getEidConfig()?.let {
                            viewModel.viewModelScope.launch(block = StartEidAuthJob(viewModel, scheme, it))
                        }
                    }
                } else if (scheme.schemeId == "be_itsme_standard") {
                    viewModel.selectScheme(scheme)
                } else {
                    val intent =
                        Intent(context, EidAuthActivity::class.java).apply {
                            // The scheme travels as an intent extra, so putExtra needs EidScheme
                            // to be Parcelable or Serializable.
                            putExtra("extra_eid_scheme", scheme)
                        }
                    // The activity's outcome comes back through the callback registered with
                    // launcher, not through this method.
                    launcher.launch(intent)
                }
            }
        } else {
            // Schemes of this country go straight to scanning instead of an auth flow
            viewModel.selectedScheme.value = scheme
            viewModel.refreshLoading()
            viewModel.authUrl.value = null
            viewModel.onEvent(EidScanningData.instance)
        }
    }

    private companion object {
        const val INDIA = "IN"
    }
}
