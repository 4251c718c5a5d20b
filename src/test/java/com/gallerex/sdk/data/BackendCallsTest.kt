package com.gallerex.sdk.data

import com.gallerex.sdk.common.SdkException
import com.gallerex.sdk.data.remote.AddressApi
import com.gallerex.sdk.data.remote.FetchContextualizationAction
import com.gallerex.sdk.data.remote.IdentityRemoteSource
import com.gallerex.sdk.data.remote.ConsentRemoteSource
import com.gallerex.sdk.data.remote.HttpClientHolder
import com.gallerex.sdk.data.remote.SelfiePhotoApi
import com.gallerex.sdk.data.remote.UpdateClientAction
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.remote.model.request.PersonDetailsRequestBody
import com.gallerex.sdk.data.remote.repository.InitPostLambda
import com.gallerex.sdk.data.remote.repository.InitRepository
import com.gallerex.sdk.analytics.core.EventSender
import com.gallerex.sdk.analytics.model.AnalyticsApiEvent
import com.gallerex.sdk.analytics.model.ContextInfo
import com.gallerex.sdk.analytics.service.AnalyticsService
import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.AadhaarOtpApi
import com.gallerex.sdk.data.remote.ApiException
import com.gallerex.sdk.data.remote.DocumentRemoteSource
import com.gallerex.sdk.data.remote.EidRemoteSource
import com.gallerex.sdk.data.remote.OtpApi
import com.gallerex.sdk.data.remote.RemoteFetchBlock
import com.gallerex.sdk.data.remote.SubmitDocumentCall
import com.gallerex.sdk.data.remote.UploadDocumentCall
import com.gallerex.sdk.data.remote.WorkflowStepUrls
import com.gallerex.sdk.data.remote.createDocument
import com.gallerex.sdk.data.remote.deleteDocument
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.ContextRequest
import com.gallerex.sdk.data.remote.model.request.ResourceIds
import com.gallerex.sdk.data.remote.repository.TaskStageResultMapper
import com.gallerex.sdk.data.remote.repository.CustomerInfoRepositoryImpl
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.domain.usecase.customerinfo.SaveCustomerInfoUseCase
import android.graphics.Bitmap
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.repository.DocumentCountRepository
import com.gallerex.sdk.data.remote.repository.SelfiePhotoRepositoryImpl
import com.gallerex.sdk.domain.usecase.selfie.PushSelfiePhotoUseCase
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ProcessingError
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.flow.toList
import com.gallerex.sdk.data.remote.model.request.CreateDocumentRequestApiModel
import com.gallerex.sdk.data.remote.model.request.DocumentIdBody
import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.request.UploadDocumentBody
import com.gallerex.sdk.di.HttpClientConfigurer
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.TimeoutCancellationException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.Json
import com.gallerex.sdk.data.remote.repository.AddressRepositoryImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.util.Base64
import javax.imageio.ImageIO

/** Drives the SDK's own remote sources against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private lateinit var server: ReplacementServer
    private lateinit var store: AuthorizationStore

    private fun client() = HttpClient(Android.create(), HttpClientConfigurer)

    private fun state(key: String) = server.snapshot()[key]!!.jsonArray.map { it.jsonObject }

    private fun png(width: Int = 200) = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(width, 120, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray().let { Base64.getEncoder().encodeToString(it) }

    private fun JsonObject.s(key: String) = this[key]?.jsonPrimitive?.content

    private fun <T> status(block: suspend () -> T): Int = try {
        runBlocking { block() }
        fail("expected an HTTP error"); 0
    } catch (e: ClientRequestException) {
        e.response.status.value
    }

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
    fun workflowSessionStartsAndStepsAndNeedsAuth() = runBlocking {
        val api = ApiClient(client(), store)
        val session = api.startOrContinue("document-selfie") {}
        assertEquals("document-selfie", session.workflowTemplateId)
        assertEquals("client-1", state("sessions").single().s("clientId"))

        val next = api.PostRequest(WorkflowStepUrls.stepUrl(session.id), SessionStepModel("welcome", resourceIds = emptyList()))
        assertEquals("consent", next.taskId)
        assertEquals("welcome", state("steps").single().s("taskId"))

        store.saveAuthorizationCredentials(AuthorizationCredentials("client-1", ""))
        var reset = false
        assertEquals(401, status { api.startOrContinue("document-selfie") { reset = true } })
        store.saveAuthorizationCredentials(AuthorizationCredentials("client-1", "forbidden"))
        assertEquals(403, status { api.startOrContinue("document-selfie") { reset = true } })
        assertTrue(reset)
    }

    @Test
    fun supportedDocumentsGiveTheSidesPerCountryAndNeedAuth() = runBlocking {
        val documents = SupportedDocumentsRepositoryImpl(DocumentRemoteSource(client(), store))
        assertEquals(false, documents.getCountryMap()[Country.GB]!!.twoSidesExpected)
        assertEquals(true, documents.getDocumentsForCountry(Country.GB)!!.twoSidesExpected)
        store.saveAuthorizationCredentials(AuthorizationCredentials("client-1", ""))
        assertEquals(401, status { SupportedDocumentsRepositoryImpl(DocumentRemoteSource(client(), store)).getCountryMap() })
    }

    @Test
    fun documentIsCreatedUploadedNumberedAndItsSideDeleted() = runBlocking {
        val source = EidRemoteSource(client(), store)
        val doc = source.createDocument(CreateDocumentRequestApiModel("passport", "identity", "GB", ScanRequest(sourceIp = "10.0.0.1")))
        val uploaded = UploadDocumentCall(source, ContextRequest(doc.id, "front"), UploadDocumentBody("front.png", png(), true, null)).execute()
        assertEquals("front", uploaded.documentSide)
        assertEquals(422, status {
            UploadDocumentCall(source, ContextRequest(doc.id, "back"), UploadDocumentBody("back.png", "bm90IGFuIGltYWdl", true, null)).execute()
        })
        SubmitDocumentCall(source, DocumentIdBody(doc.id, "client-1", "123456789")).execute()

        val stored = state("documents").single()
        assertEquals("client-1", stored.s("clientId"))
        assertEquals("10.0.0.1", stored["requestMetadata"]!!.jsonObject.s("sourceIp"))
        assertEquals(setOf("front"), stored["sides"]!!.jsonObject.keys)
        assertEquals("123456789", stored["details"]!!.jsonObject.s("documentNumber"))
        assertEquals("200", source.deleteDocument(doc.id, uploaded.id).statusCode)
        assertTrue(state("documents").single()["sides"]!!.jsonObject.isEmpty())
    }

    @Test
    fun smsCodeIsRequestedAndVerifiedAndEmailWithoutContactFails() = runBlocking {
        val otp = OtpApi(client(), store)
        otp.sendSmsOtpRequest(DocumentUploadRequest(phoneNumber = "+447700900123", otpRequestTime = 1L, otpType = 1))
        assertEquals(400, status { otp.verifySmsOtp(OtpRequest("wrong", "")) })
        otp.verifySmsOtp(OtpRequest(server.otpCode("+447700900123")!!, ""))
        assertEquals("true", state("otpRequests").single().s("verified"))
        try {
            otp.sendEmailOtpRequest(DocumentUploadRequest(phoneNumber = null, otpRequestTime = null, otpType = 13))
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertTrue(e.errorMessage.contains("contact_missing"))
        }
    }

    @Test
    fun eidMetaPointsAtTheBackendAndNeedsAuth() = runBlocking {
        val meta = RemoteFetchBlock(AadhaarOtpApi(client(), store)).execute()
        assertEquals(server.baseUrl, meta.iduDomain)
        store.saveAuthorizationCredentials(AuthorizationCredentials("client-1", ""))
        assertEquals(401, status { RemoteFetchBlock(AadhaarOtpApi(client(), store)).execute() })
    }

    @Test
    fun analyticsEventIsPostedWithItsContextAndFailsWhenOffline() = runBlocking {
        val service = EventSender(AnalyticsService(client(), store))
        val event = AnalyticsApiEvent("e1", "task_started", "2026-01-01T00:00:00Z", "wf-1", workflowTaskId = "welcome",
            context = ContextInfo(referrer = "host.app", isCrossDevice = false))
        assertTrue(service.sendEvent(event).isSuccess)
        val posted = server.snapshot()["analyticsEvents"]!!.jsonArray.single().jsonObject
        assertEquals("task_started", posted.s("event"))
        assertEquals("client-1", posted.s("clientId"))
        assertEquals("host.app", posted["context"]!!.jsonObject.s("referrer"))
        server.stop()
        assertTrue(service.sendEvent(event).isFailure)
    }

    @Test
    fun initIsPostedWithTheTokenAndRefusedWithoutOne() = runBlocking {
        val repository = InitRepository(HttpClientHolder(client()))
        InitPostLambda(repository, store.accessToken()).invoke()
        assertEquals(401, status { InitPostLambda(repository, "").invoke() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun selfiePhotoIsUploadedAndATinyOneMapsToAProcessingError() = runBlocking {
        val counts = DocumentCountRepository()
        val push = PushSelfiePhotoUseCase(SelfiePhotoRepositoryImpl(SelfiePhotoApi(client(), store)), counts)
        fun upload(side: Int) = runBlocking {
            push.getUploadState(Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888), ScanRequest(sourceIp = "10.0.0.2"), true, 0).toList().last()
        }
        val tiny = upload(8) as ErrorResult<*>
        assertEquals(ProcessingError("The image is 8x8, at least 64 px per side is needed", "image_too_small"), tiny.error)
        assertEquals(1, counts.total)
        val photoId = (upload(200) as SuccessResult<*>).data
        val stored = state("photos").single()
        assertEquals(stored.s("id"), photoId)
        assertEquals("client-1", stored.s("clientId"))
        assertEquals("10.0.0.2", stored["requestMetadata"]!!.jsonObject.s("sourceIp"))
        assertEquals(0, counts.total)
    }

    @Test
    fun addressIsSavedAndOneWithoutLineRefused() = runBlocking {
        val api = AddressApi(client(), store)
        val saved = api.createAddress(AddressUploadRequest(line = "1 High Street", city = "London", country = "GB", metadata = ScanRequest()))
        val stored = state("addresses").single()
        assertEquals(saved.id, stored.s("id"))
        assertEquals("client-1", stored.s("clientId"))
        assertEquals(400, status { api.createAddress(AddressUploadRequest(line = "", city = "London", country = "GB", metadata = ScanRequest())) })
    }

    @Test
    fun addressUpdateSendsTheClientIdNotTheToken() = runBlocking {
        val client = client()
        var body = ""
        client.plugin(HttpSend).intercept { request -> body = (request.body as TextContent).text; execute(request) }
        val api = AddressApi(client, store)
        val saved = api.createAddress(AddressUploadRequest(line = "1 High Street", city = "London", country = "GB", metadata = ScanRequest()))
        AddressRepositoryImpl(api).createAddress(saved.id, AddressUploadRequest(line = "2 High Street", city = "London", country = "GB", metadata = ScanRequest()))
        assertEquals("client-1", Json.parseToJsonElement(body).jsonObject.s("clientId"))
        assertEquals("2 High Street", state("addresses").single().s("line"))
    }

    @Test
    fun clientDetailsAreUpdatedAndOfflineIsACommonError() = runBlocking {
        UpdateClientAction(
            CustomerInfoRequest(email = "ann@example.com", personDetails = PersonDetailsRequestBody(firstName = "Ann", lastName = "Lee")),
            ConsentRemoteSource(client(), store),
        ).invoke()
        val client = server.snapshot()["clients"]!!.jsonObject["client-1"]!!.jsonObject
        assertEquals("ann@example.com", client.s("email"))
        assertEquals("Lee", client["personDetails"]!!.jsonObject.s("lastName"))
        server.stop()
        val offline = SaveCustomerInfoUseCase(CustomerInfoRepositoryImpl(ConsentRemoteSource(client(), store)))
            .submitCustomerInfo(CustomerInfoRequest(email = "bob@example.com")).toList().last() as ErrorResult<*>
        assertEquals(CommonError(errorMessage = "Something went wrong"), offline.error)
    }

    @Test
    fun contextualisationIsFetchedAndNeedsAuth() = runBlocking {
        val config = FetchContextualizationAction(IdentityRemoteSource(client(), store))().findCountryConfig("GB")!!
        assertEquals("National Insurance number", config.mbc!!.taxNumber!!.contextualLabel)
        assertEquals("Driving licence number", config.driversInformation!!.license_id!!.contextualLabel)
        assertEquals("SW1A 1AA", config.address!!.postalCode!!.placeholder)
        store.saveAuthorizationCredentials(AuthorizationCredentials("client-1", ""))
        try {
            FetchContextualizationAction(IdentityRemoteSource(client(), store))()
            fail("expected SdkException")
        } catch (e: SdkException) {
            assertEquals(401, (e.cause as ClientRequestException).response.status.value)
        }
    }

    @Test
    fun contextualisationCancelledInFlightStaysACancellation() {
        ServerSocket(0).use { silent -> // takes the request and never answers
            System.setProperty("gallerex.backend.url", "http://127.0.0.1:${silent.localPort}")
            assertThrows(TimeoutCancellationException::class.java) {
                runBlocking { withTimeout(500) { FetchContextualizationAction(IdentityRemoteSource(client(), store))() } }
            }
        }
    }

    @Test
    fun stageResultsAreHydratedFromTheServersTasks() = runBlocking {
        val api = ApiClient(client(), store)
        val session = api.startOrContinue("document-selfie") {}
        api.PostRequest(WorkflowStepUrls.stepUrl(session.id), SessionStepModel("document", resourceIds = listOf(ResourceIds("documentId", "doc-9"))))
        api.PostRequest(WorkflowStepUrls.stepUrl(session.id), SessionStepModel("welcome", resourceIds = listOf(ResourceIds("addressId", "addr-3"))))
        val resumed = api.startOrContinue("document-selfie") {}
        assertEquals(session.id, resumed.id)
        assertEquals(
            listOf(Result.StageResult.Address("addr-3"), Result.StageResult.Document("doc-9")),
            TaskStageResultMapper.toStageResults(resumed.tasks),
        )
    }
}
