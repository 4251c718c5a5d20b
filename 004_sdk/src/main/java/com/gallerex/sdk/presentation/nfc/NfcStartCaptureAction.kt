/*
 * Starts the NFC chip read when the guidance screen's main button is pressed. It begins analytics
 * tracking for the NFC capture stage and has the view model's dispatcher collect capture events.
 * It then launches the RFID activity through the launcher and clears the shared requested flag.
 */
package com.gallerex.sdk.presentation.nfc

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.nfc_plugin.NfcCallback
import com.gallerex.sdk.presentation.nfc.viewmodels.NfcViewModel

internal class NfcStartCaptureAction(
    private val isRequested: MutableState<Boolean>,
    private val viewModel: NfcViewModel,
    private val launcher: ManagedActivityResultLauncher<Unit, NfcCallback>
) : () -> Unit {

    override fun invoke() {
        isRequested.value = true
        if (isRequested.value) {
            AnalyticsRegistry.startTracking(StageNavigator2.NFC_CAPTURE.toString())
            // Starts collecting capture events unless a collection job is already active
            viewModel.eventDispatcher.startCollectingCaptureEvents()
            // The launch does not block, so the flag is reset right after the activity is
            // requested, not after the result arrives.
            launcher.launch(Unit)
            isRequested.value = false
        }
    }
}
