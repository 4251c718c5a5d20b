/*
 * Suspend effect that opens EidAuthActivity through the result launcher once ftnUrlState holds a
 * URL, passing the selected scheme and that URL as extras. When there is no URL it does nothing.
 */
package com.gallerex.sdk.presentation.eid.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.eid.EidAuthActivity
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import kotlinx.coroutines.CoroutineScope

class LaunchEidAuth(
    private val ftnUrlState: State<String?>,
    private val viewModel: EidViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ftnUrl = ftnUrlState.value
        if (ftnUrl != null) {
            // The URL was already read into ftnUrl, so resetting authUrl here does not change what
            // is sent.
            viewModel.authUrl.value = null
            val intent = Intent(context, EidAuthActivity::class.java)
            intent.putExtra("extra_eid_scheme", viewModel.selectedScheme.value)
            intent.putExtra("extra_ftn_url", ftnUrl)
            launcher.launch(intent)
        }
    }
}
