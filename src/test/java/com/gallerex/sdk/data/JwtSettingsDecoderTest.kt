package com.gallerex.sdk.data

import com.gallerex.sdk.data.remote.repository.JwtSettingsDecoder
import com.gallerex.sdk.domain.model.Environment
import com.gallerex.sdk.stubs.server.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtSettingsDecoderTest {
    @Test
    fun clientTokenClaimsBecomeSettings() {
        val server = ReplacementServer()
        // Claims are passed as strings; the decoder turns "true" and "5" into a boolean and a
        // number.
        val token = server.mintToken("client-1", mapOf("enableNfc" to "true", "nfcReadAttempts" to "5", "environment" to "live"))
        val settings = JwtSettingsDecoder.decodeSettingsFromJwtToken(token)
        assertEquals(server.baseUrl + "/v1", settings.apiUrl)
        assertTrue(settings.isNFCEnabled)
        // Neither of these claims is set, so these values are the decoder's defaults.
        assertTrue(settings.isCustomCallbacksEnabled)
        assertFalse(settings.isGalleRexLogoHidden)
        assertEquals(5.0, settings.nfcReadAttempts!!, 0.0)
        assertEquals(Environment.LIVE, settings.environment)
        // Without an environment claim the decoder gives SANDBOX.
        assertEquals(Environment.SANDBOX, JwtSettingsDecoder.decodeSettingsFromJwtToken(server.mintToken("client-1")).environment)
    }
}
