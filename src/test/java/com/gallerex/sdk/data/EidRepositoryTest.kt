package com.gallerex.sdk.data

import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.AadhaarOtpApi
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.request.EidAuthRequest
import com.gallerex.sdk.di.HttpClientConfigurer
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.domain.repository.EidRepository
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The eID stage's calls through the SDK's repository against the replacement backend. */
class EidRepositoryTest {
    private lateinit var server: ReplacementServer
    private lateinit var repository: EidRepository
    private lateinit var store: AuthorizationStore

    @Before
    fun start() {
        server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        store = AuthorizationStore().apply {
            saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
        }
        repository = com.gallerex.sdk.data.remote.repository.EidRepository(AadhaarOtpApi(HttpClient(Android.create(), HttpClientConfigurer), store))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    @Test
    fun aadhaarOtpIsRequestedAndOnlyTheRightCodeVerifies() = runBlocking {
        val requestId = repository.requestAadhaarOtp(AadhaarOtpRequestModel(identifier = "234567890123")).requestId
        // The server exposes the code it generated for this identifier, so the test can send both
        // a wrong and the right one.
        val code = server.otpCode("234567890123")!!
        // The wrong code can never equal the generated one: "000000", or "111111" when that is the
        // code.
        val wrong = runCatching { repository.validateAadhaarOtp(AadhaarOtpValidateRequestModel("000000".takeIf { it != code } ?: "111111", requestId)) }
        assertTrue(wrong.isFailure)
        // Only the generated code paired with its request id verifies and gives back a non-empty
        // code.
        assertTrue(repository.validateAadhaarOtp(AadhaarOtpValidateRequestModel(code, requestId)).code.isNotEmpty())
    }

    @Test
    fun linkGatewayGivesTheSchemeAuthorizeUrlAndNeedsAuth() = runBlocking {
        val scheme = EidScheme.FI_TN_BANKID
        val response = repository.requestEidAuth(EidAuthRequest(scheme.apiName, scheme.countryCode, "app://eid"))
        // The authorize URL points at the server's own /eid/authorize endpoint and carries the
        // state returned in the same response.
        assertTrue(response.authorizeUrl.startsWith(server.baseUrl + "/eid/authorize?state=" + response.state))
        val link = server.snapshot()["eidLinks"]!!.jsonArray.single().jsonObject
        assertEquals("client-1", link["clientId"]!!.jsonPrimitive.content)
        assertEquals("app://eid", link["request"]!!.jsonObject["redirectUri"]!!.jsonPrimitive.content)
        // The token is replaced, so the same link call must now be refused with 401.
        store.saveAuthorizationCredentials(AuthorizationCredentials("client-1", ""))
        val refused = runCatching { repository.requestEidAuth(EidAuthRequest(scheme.apiName, scheme.countryCode, "app://eid")) }
        assertEquals(401, (refused.exceptionOrNull() as ClientRequestException).response.status.value)
        // Still one link: the refused call stored nothing.
        assertEquals(1, server.snapshot()["eidLinks"]!!.jsonArray.size)
    }
}
