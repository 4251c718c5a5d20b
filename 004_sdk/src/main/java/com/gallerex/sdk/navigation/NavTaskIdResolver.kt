/*
 * Reads a task id from a serialized navigation payload without knowing its route type, by decoding
 * it against each known navigation data class. It is exposed as a plain (String) -> String?
 * function.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.json.Json

/**
 * Tries each navigation data type in turn and returns the first task id found,
 * or null when none is found or it is blank.
 */
internal object NavTaskIdResolver : (String) -> String? {

    /**
     * runCatching sends both decode failures and null ids on to the next elvis step. Blank ids are
     * filtered only after the chain ends, so a blank id from an earlier type stops the search and
     * returns null.
     */
    override fun invoke(navData: String): String? = (runCatching {
        // The order sets which type wins when a payload decodes as more than one of them.
        Json.decodeFromString(NfcDocumentStepGuidanceNavData.serializer(), navData).taskId
    }.getOrNull()
        ?: runCatching {
            Json.decodeFromString(AddressCaptureNavigationData.serializer(), navData).addressCapture.taskId
        }.getOrNull()
        ?: runCatching {
            Json.decodeFromString(DocumentStageNavigationData.serializer(), navData).stage.taskId
        }.getOrNull()
        ?: runCatching {
            Json.decodeFromString(ProofOfAddressStageNavigationData.serializer(), navData).stage.taskId
        }.getOrNull()
        ?: runCatching {
            Json.decodeFromString(ProcessNavData.serializer(), navData).stage.taskId
        }.getOrNull()
        ?: runCatching {
            Json.decodeFromString(SelfieVideoStageNavigationData.serializer(), navData).stage.taskId
        }.getOrNull()
        ?: runCatching {
            Json.decodeFromString(SmartFormNavigationData.serializer(), navData).smartForm.taskId
        }.getOrNull()
        ?: runCatching { Json.decodeFromString(CountryNavData.serializer(), navData).stage.taskId }.getOrNull()
        ?: runCatching { Json.decodeFromString(IdentityNavData.serializer(), navData).stage.taskId }.getOrNull()
        ?: runCatching { Json.decodeFromString(VideoNavData.serializer(), navData).stage.taskId }.getOrNull()
        ?: runCatching { Json.decodeFromString(NfcStageNavigationData.serializer(), navData).stage.taskId }.getOrNull())
        ?.takeIf { it.isNotBlank() }
}
