// Stand-in for the external NFC passport-reader plugin (not in the checkout): holds the last capture outcome.
package com.gallerex.sdk.nfc_plugin.di

import com.gallerex.sdk.nfc_plugin.NFCState
import com.gallerex.sdk.nfc_plugin.NfcCallback

object UseCaseModules {
    val nfcSDKUseCases = NfcSdkUseCases()
}

class NfcSdkUseCases {
    @Volatile
    var result = NfcCallback(NFCState.FAILURE, "NFC capture did not run")

    fun getNFCResult(): NfcCallback = result
}
