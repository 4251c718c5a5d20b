/*
 * Decodes settings from a token into the configuration flow and reports success or failure as a
 * pair instead of throwing.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.common.Logger2
import kotlinx.coroutines.flow.update

class FetchWorkflowTask(
    private val settingsSource: ConfigRepository,
    private val token: String,
) {
    suspend operator fun invoke(): Pair<Boolean, Exception?> {
        return try {
            // update replaces the flow's value with the decoded settings and ignores the old
            // value. If decoding throws, the value stays unchanged.
            settingsSource.settingsFlow().update { JwtSettingsDecoder.decodeSettings(token) }
            true to null
        } catch (e: Exception) {
            Logger2.log(
                LOG_HEADER,
                "fetchApiSettingsFromJwtToken(): FAILED due to ${e.localizedMessage}",
            )
            DocumentTypeMapper.reportError(e)
            false to e
        }
    }

    private companion object {
        const val LOG_HEADER: String = "GalleRexSDK"
    }
}
