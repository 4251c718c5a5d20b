/*
 * Recovers a task id from a navigation payload string by decoding it against each known payload
 * type with the default Json. runCatching swallows each failed decode, so a malformed or unmatched
 * string gives null.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

// Tries each navigation payload type in order; the first task id found wins, and a blank one yields null.
internal fun String.extractTaskIdFromJson(): String? = (runCatching {
    // A string that fits several types takes its id from the earliest of them. The default Json
    // rejects unknown keys, so extra fields fail a type.
    Json.decodeFromString<DocumentCheckState>(this).taskId
}.getOrNull()
    ?: runCatching {
        Json.decodeFromString<AddressCaptureNavigationData>(this).addressCapture.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<DocumentStageNavigationData>(this).document.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<ProofOfAddressStageNavigationData>(this).proofOfAddress.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<SelfiePhotoStageNavigationData>(this).selfiePhoto.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<SelfieVideoStageNavigationData>(this).selfieVideo.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<SmartFormNavigationData>(this).smartForm.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<CustomerInfoNavigationData>(this).customerInfo.taskId
    }.getOrNull()
    ?: runCatching {
        Json.decodeFromString<OTPNavigationData>(this).otp.taskId
    }.getOrNull()
    ?: runCatching {
        // A decode that succeeds with a blank id stops the chain, so later types are skipped and
        // the result is null.
        Json.decodeFromString<EIDStageNavigationData>(this).eID.taskId
    }.getOrNull())?.takeIf(String::isNotBlank)
