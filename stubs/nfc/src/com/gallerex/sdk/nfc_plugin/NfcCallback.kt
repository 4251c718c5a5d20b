// Stand-in for the external NFC passport-reader plugin (not in the checkout): capture outcome.
package com.gallerex.sdk.nfc_plugin

import android.app.Activity
import android.nfc.NfcAdapter

enum class NFCState { SUCCESS, FAILURE, RETRY_LIMIT_EXCEEDED }

class NfcCallback(val nfcState: NFCState, val errorString: String? = null, val readerResults: String? = null)

fun Activity.stopNFC() {
    NfcAdapter.getDefaultAdapter(this)?.disableReaderMode(this)
}
