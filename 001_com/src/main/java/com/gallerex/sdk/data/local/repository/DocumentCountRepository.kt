/*
 * Keeps document counts per document meta info in memory. It also keeps a loosely typed cache
 * holding OTP attempt state per OTP session key. Nothing is persisted.
 */
package com.gallerex.sdk.data.local.repository

import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.OtpAttemptState

class DocumentCountRepository() : DocumentCountSource {
    override val documentCounts = mutableMapOf<DocumentMetaInfoModel, Int>().toMutableMap()
    var total = 0
    private val cache = linkedMapOf<Any?, Any?>()
    fun getCache() = cache

    override fun getDocumentCount(documentMetaInfoModel: DocumentMetaInfoModel): Int {
        // A document with no entry counts as 0, never null.
        return documentCounts[documentMetaInfoModel] ?: 0
    }

    /** The last OTP target and how many sends it had, per OTP session key. */
    fun getOtpAttemptState(otpSessionKey: String) = cache[otpSessionKey] as OtpAttemptState?

    fun saveOtpAttemptState(otpSessionKey: String, state: OtpAttemptState) {
        // This replaces any earlier state under the same key.
        cache[otpSessionKey] = state
    }
}
