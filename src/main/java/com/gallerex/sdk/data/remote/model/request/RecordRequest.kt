package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer

typealias RecordRequest = DeviceIntelligence

/**
 * Delegates to DeviceIntelligence's serializer, since RecordRequest is only another name for that
 * class.
 */
internal object RecordRequestSerializer : KSerializer<RecordRequest> by DeviceIntelligence.serializer()
