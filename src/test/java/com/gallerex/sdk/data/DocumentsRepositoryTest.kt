package com.gallerex.sdk.data

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.EidRemoteSource
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.DocumentAutofillRequest
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository
import com.gallerex.sdk.di.HttpClientConfigurer
import com.gallerex.sdk.domain.model.DocumentDataType
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.EncodedDocumentModel
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** The documents repository the document and address stages upload through, against the replacement backend. */
class DocumentsRepositoryTest {
    private lateinit var server: ReplacementServer
    private lateinit var repository: RemoteDocumentsRepository

    private fun side(side: DocumentSide, data: String) = EncodedDocumentModel(
        DocumentMetaInfoModel(DocumentType.PROOF_OF_IDENTITY, DocumentKind.PASSPORT, Country.GB, side, ScanRequest(sourceIp = "10.0.0.2")),
        data, DocumentDataType.JPG, null,
    )

    /**
     * A real 200x120 JPEG in base64, so the server can read this side as an image.
     */
    private val image = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray().let { Base64.getEncoder().encodeToString(it) }

    @Before
    fun start() {
        server = ReplacementServer().start()
        // Points the SDK at the replacement server; it is set before the repository and its client
        // are built, and stop() clears it.
        System.setProperty("gallerex.backend.url", server.baseUrl)
        val store = AuthorizationStore().apply {
            // The token is minted by the same server, so these uploads authenticate as client-1.
            saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
        }
        repository = RemoteDocumentsRepository(EidRemoteSource(HttpClient(Android.create(), HttpClientConfigurer), store))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    @Test
    fun bothSidesGoToOneDocumentAndAnUnreadableSideIsRefused() = runBlocking {
        val front = repository.uploadDocument(side(DocumentSide.FRONT, image), false, false, ScanRequest())
        val back = repository.uploadDocument(side(DocumentSide.BACK, image), true, true, ScanRequest())
        // Front and back must land on one document: the second upload joins the first one's
        // document id.
        assertEquals(front.documentId, back.documentId)
        // This side's data is refused with 422; runCatching keeps the ClientRequestException so
        // the status can be checked.
        val refused = runCatching { repository.uploadDocument(side(DocumentSide.BACK, "bm90IGFuIGltYWdl"), false, false, ScanRequest()) }
        assertEquals(422, (refused.exceptionOrNull() as ClientRequestException).response.status.value)

        // single() also shows that the refused upload stored no document of its own.
        val stored = server.snapshot()["documents"]!!.jsonArray.single().jsonObject
        assertEquals("passport", stored["type"]!!.jsonPrimitive.content)
        assertEquals("GB", stored["issuingCountry"]!!.jsonPrimitive.content)
        assertEquals(setOf("front", "back"), stored["sides"]!!.jsonObject.keys)
        assertEquals("false", stored["sides"]!!.jsonObject["back"]!!.jsonObject["performInFlightCheck"]!!.jsonPrimitive.content)

        // Autofill mode is set on the stored document; an id the server does not know gets 404.
        repository.updateDocumentMode(DocumentAutofillRequest(front.documentId))
        val unknown = runCatching { repository.updateDocumentMode(DocumentAutofillRequest("no-such-document")) }
        assertEquals(404, (unknown.exceptionOrNull() as ClientRequestException).response.status.value)
    }
}
