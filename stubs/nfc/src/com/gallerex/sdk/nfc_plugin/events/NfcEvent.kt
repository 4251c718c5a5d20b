// Stand-in for the external NFC passport-reader plugin (not in the checkout): reader events.
package com.gallerex.sdk.nfc_plugin.events

import kotlinx.coroutines.flow.MutableSharedFlow

sealed class NfcEvent {
    enum class AuthMethod { BAC, PACE }
    enum class DataGroup { DG1, DG2, SOD }
    enum class RetryCause { TAG_LOST, TIMEOUT }
    enum class ErrorCode { READER_UNAVAILABLE, AUTH_FAILED, READ_FAILED }

    data object SessionStarted : NfcEvent()
    data object ChipDetected : NfcEvent()
    data class AuthStarted(val method: AuthMethod) : NfcEvent()
    data class AuthCompleted(val method: AuthMethod) : NfcEvent()
    data class DataGroupRead(val group: DataGroup) : NfcEvent()
    data object Progress : NfcEvent()
    data class RetryScheduled(val cause: RetryCause) : NfcEvent()
    data object Completed : NfcEvent()
    data object Cancelled : NfcEvent()
    data class Error(val code: ErrorCode) : NfcEvent()
}

object NfcEventBus {
    val events = MutableSharedFlow<NfcEvent>(replay = 16, extraBufferCapacity = 16)
}
