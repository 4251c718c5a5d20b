// Stand-in for the external NFC passport-reader plugin (not in the checkout): no reader here, so the
// capture ends at once with a failure the SDK reads back through UseCaseModules.
package com.gallerex.sdk.nfc_plugin.presentation.rfid

import android.app.Activity
import android.os.Bundle
import com.gallerex.sdk.nfc_plugin.NFCState
import com.gallerex.sdk.nfc_plugin.NfcCallback
import com.gallerex.sdk.nfc_plugin.di.UseCaseModules
import com.gallerex.sdk.nfc_plugin.events.NfcEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEventBus

class RFIDActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UseCaseModules.nfcSDKUseCases.result = NfcCallback(NFCState.FAILURE, "NFC reader not available")
        NfcEventBus.events.tryEmit(NfcEvent.Error(NfcEvent.ErrorCode.READER_UNAVAILABLE))
        finish()
    }
}
