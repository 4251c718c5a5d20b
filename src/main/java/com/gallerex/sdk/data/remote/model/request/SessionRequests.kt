package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ClientInfo is ScanSettings: the resize info that ScanRequest writes under imageResizeInfo.
 */
typealias ClientInfo = ScanSettings

typealias DeviceInfo = DeviceIntelligence

/** Body of workflowSessions/startOrContinue sent by ApiClient. */
@Serializable
data class CreateSessionRequest(val accessToken: String, val clientId: String)

/** `documents/{documentId}/upload/{side}` path parts. */
class ContextRequest(val id: String, val section: String) {
    /**
     * documentId() and side() name the two path parts. They return id and section unchanged.
     */
    fun documentId() = id
    fun side() = section
}

/**
 * fileName, data and performInFlightCheck have no default and must always be given. metadata must
 * be given as well, though it may be null.
 */
@Serializable
data class UploadDocumentBody(
    val fileName: String,
    val data: String,
    val performInFlightCheck: Boolean,
    val metadata: ScanRequest?,
    val strictDocumentSelection: Boolean? = null,
)

/** Body of `documents/{documentId}` (the typed document number). */
@Serializable
data class DocumentIdBody(val documentId: String, val clientId: String, val documentNumber: String? = null) {
    fun documentId() = documentId
}

@Serializable
data class CreateDocumentRequestApiModel(
    val type: String,
    val classification: String,
    val issuingCountry: String?,
    val requestMetadata: ScanRequest,
)

/** Request metadata as the 001 screens build it. */
@Serializable
data class ScanRequest(
    val deviceType: String? = "mobile",
    val sourceIp: String? = null,
    val sdkSource: String? = "cc_android_sdk",
    val sdkVersion: String? = null,
    val captureMethod: String? = null,
    val cameraName: String? = null,
    @SerialName("imageResizeInfo") val clientInfo: ClientInfo? = null,
    @SerialName("deviceIntelligence") val deviceInfo: DeviceInfo? = null,
)

/** OTP request of otp/sms/request and otp/email/request. */
@Serializable
data class DocumentUploadRequest(
    val otp: ScanRequest? = null,
    val phoneNumber: String?,
    val otpRequestTime: Long?,
    val otpType: Int,
    val clientId: String? = null,
) {
    /**
     * Returns a copy and leaves the receiver's clientId as it was, which may still be null.
     */
    fun withClientId(clientId: String) = copy(clientId = clientId)
}

/** Body of the eID-meta context call. */
@Serializable
data class ContextRequestBody(val type: String = "eidmeta")
