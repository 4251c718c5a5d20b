package com.gallerex.sdk.domain.usecase.video

import android.net.Uri
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.SelfieVideoApi
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.SelfieVideoRepositoryImpl
import com.gallerex.sdk.di.HttpClientConfigurer
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.ChallengeAction
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import com.gallerex.sdk.domain.model.VoiceChallenge
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Selfie video: the server's challenges come back in order, then the recording goes up through the upload link. */
@RunWith(RobolectricTestRunner::class)
class SelfieVideoUploadFlowTest {
    /**
     * Started at construction, so each test instance gets its own server.
     */
    private val server = ReplacementServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    @Test
    fun challengesAreMappedAndTheVideoUploadedThroughTheLinkUnlessOffline() = runBlocking {
        System.setProperty("gallerex.backend.url", server.baseUrl)
        val store = AuthorizationStore().apply {
            saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
        }
        val repository = SelfieVideoRepositoryImpl(SelfieVideoApi(HttpClient(Android.create(), HttpClientConfigurer), store))

        val created = UploadVideoFlow(SelfieVideoUseCase(repository), ScanRequest(sourceIp = "10.0.0.4")).toList()
        // The flow emits LoadingState first and the result last.
        assertTrue(created.first() is LoadingState)
        val instructions = (created.last() as SuccessResult<*>).data as SelfieVideoInstructions
        val video = server.snapshot()["videos"]!!.jsonArray.single().jsonObject
        assertEquals(video["id"]!!.jsonPrimitive.content, instructions.id)
        // The server's first challenge holds a list of head turns; they must map to action
        // challenges in the same order.
        val actions = video["challenges"]!!.jsonArray[0].jsonObject["value"]!!.jsonArray.map { it.jsonPrimitive.content }
        val expected = actions.map { ActionChallenge(if (it == "turnHeadLeft") ChallengeAction.TURN_HEAD_LEFT else ChallengeAction.TURN_HEAD_RIGHT) }
        assertEquals(expected, instructions.challenges.take(2))
        // The third challenge is a voice challenge with four words.
        assertEquals(4, (instructions.challenges[2] as VoiceChallenge).wordsList.size)

        // 4096 bytes; the server records the size it received, so the count shows the whole file
        // went up.
        val file = File.createTempFile("selfie", ".mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }); deleteOnExit() }
        val uploaded = UploadMediaFlow(SelfieVideoErrorUseCase(repository), Uri.fromFile(file), instructions.uploadLink).toList()
        assertEquals(SuccessResult(Unit), uploaded.last())
        val stored = server.snapshot()["videos"]!!.jsonArray.single().jsonObject
        assertEquals(4096, stored["size"]!!.jsonPrimitive.content.toInt())
        // With the server stopped, the upload ends in an ErrorResult instead of throwing.
        server.stop()
        assertTrue(UploadMediaFlow(SelfieVideoErrorUseCase(repository), Uri.fromFile(file), instructions.uploadLink).toList().last() is ErrorResult<*>)
    }
}
