package com.gallerex.sdk.domain.otp

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.ConsentRemoteSource
import com.gallerex.sdk.data.remote.OtpApi
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.data.remote.repository.CustomerInfoRepositoryImpl
import com.gallerex.sdk.data.remote.repository.OtpRepositoryImpl
import com.gallerex.sdk.di.HttpClientConfigurer
import com.gallerex.sdk.domain.usecase.customerinfo.SaveCustomerInfoUseCase
import com.gallerex.sdk.domain.usecase.otp.RequestEmailOtp
import com.gallerex.sdk.domain.usecase.otp.ValidateEmailOtp
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The OTP job through its use cases: contact saved, code requested, wrong and right code checked. */
class OtpUseCasesTest {
    private lateinit var server: ReplacementServer
    private lateinit var store: AuthorizationStore

    private fun client() = HttpClient(Android.create(), HttpClientConfigurer)

    @Before
    fun start() {
        server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        store = AuthorizationStore().apply {
            saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
        }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    @Test
    fun emailCodeGoesToTheSavedContactAndOnlyTheRightCodeVerifies() = runBlocking {
        val otp = OtpRepositoryImpl(OtpApi(client(), store))
        val request = DocumentUploadRequest(phoneNumber = null, otpRequestTime = null, otpType = 13)
        val unknown = RequestEmailOtp(otp).execute(request).toList().last()
        assertTrue(unknown is ErrorState && unknown.message.contains("contact_missing"))

        val saved = SaveCustomerInfoUseCase(CustomerInfoRepositoryImpl(ConsentRemoteSource(client(), store)))
            .submitCustomerInfo(CustomerInfoRequest(email = "ann@example.com")).toList()
        assertTrue(saved.last() is SuccessResult<*>)
        assertTrue(RequestEmailOtp(otp).execute(request).toList().last() is Success)
        assertTrue(ValidateEmailOtp(otp).execute(OtpRequest("wrong", "")).toList().last() is ErrorResult<*>)
        val code = server.otpCode("ann@example.com")!!
        assertTrue(ValidateEmailOtp(otp).execute(OtpRequest(code, "")).toList().last() is SuccessResult<*>)
    }
}
