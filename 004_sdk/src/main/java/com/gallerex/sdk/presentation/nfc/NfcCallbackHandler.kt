/*
 * Turns the outcome of an NFC chip read into the next step of the document flow. Each callback
 * first cancels the view model's collection. A failure logs the error and starts a default
 * session, and a success starts a session with the reader results; both then stop NFC on the
 * activity.
 */
package com.gallerex.sdk.presentation.nfc

import android.app.Activity
import android.util.Log

import com.gallerex.sdk.nfc_plugin.NFCState
import com.gallerex.sdk.nfc_plugin.NfcCallback
import com.gallerex.sdk.nfc_plugin.stopNFC
import com.gallerex.sdk.presentation.nfc.viewmodels.NfcViewModel

internal class NfcCallbackHandler(
    private val viewModel: NfcViewModel,
    private val activity: Activity
) {
    /**
     * Handles the callback from the NFC capture.
     * @param callback The callback containing the NFC capture result.
     */
    fun handleCallback(callback: NfcCallback) {
        // Runs before the branch, so collection is cancelled on every outcome, including an
        // exceeded retry limit.
        viewModel.cancelCollection()
        when (callback.nfcState) {
            NFCState.FAILURE -> {
                Log.e("GalleRexSDK", "NFC Capture -> Error: ${callback.errorString}")
                viewModel.startDefaultSession(activity)
                activity.stopNFC()
            }

            NFCState.SUCCESS -> {
                Log.d("GalleRexSDK", "NFC Capture -> Success")
                viewModel.startSession(callback.readerResults, activity)
                activity.stopNFC()
            }

            // Only exits the flow here, with no session started and no call to stopNFC.
            NFCState.RETRY_LIMIT_EXCEEDED -> viewModel.exitFlow()
        }
    }
}
