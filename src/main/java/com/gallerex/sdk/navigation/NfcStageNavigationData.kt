package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

/** 004's NFC stage route data (DocumentSerializerProvider: NfcStageNavigationData is serialized by this serializer). */
@Serializable(with = NFCStageNavigationDataSerializer::class)
data class NFCStageNavigationData(val nfc: Stage.CustomStage.NFC, val documentKey: String = "") {
    /**
     * stage and destination are two more names for nfc, not copies of it.
     */
    val stage get() = nfc
    val destination get() = nfc
}

typealias NfcStageNavigationData = NFCStageNavigationData
