package com.gallerex.sdk.common

/** True only when the optional NFC plugin is on the class path. */
fun isNfcPluginAvailable() =
    runCatching { Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback") }.isSuccess
