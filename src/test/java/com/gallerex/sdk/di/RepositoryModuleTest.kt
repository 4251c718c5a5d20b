package com.gallerex.sdk.di

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.data.remote.model.request.FormResultRequest
import com.gallerex.sdk.data.remote.model.request.FormSectionResultRequest
import com.gallerex.sdk.data.remote.model.request.QuestionAnswerRequest
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.data.remote.repository.FetchApiSettingsLambda
import com.gallerex.sdk.presentation.ContextualizationFetchCoroutine
import com.gallerex.sdk.presentation.EidConfigLoadCoroutine
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoryModuleTest {
    @Test
    fun tokenSettingsReachTheSharedApiSettings() {
        val token = ReplacementServer().mintToken("client-1", mapOf("enableAddressAutocomplete" to "true"))
        // The first value of the returned pair is the success flag; the decoded settings go to the
        // repository passed in.
        val (ok, _) = runBlocking { FetchApiSettingsLambda(RepositoryModule.apiSettingsRepository, token)() }
        assertTrue(ok)
        assertTrue(RepositoryModule.apiSettingsRepository.getStateFlow().value.enableAddressAutocomplete)
    }

    @Test
    fun savedStageResultsAreTheFlowResultUntilCleared() {
        val repository = RepositoryModule.sdkResultRepository
        val save = SaveStageResultUseCase(repository)
        // The same result is saved twice but appears once in the result set.
        save.saveStageResult(Result.StageResult.Document("doc-1"))
        save.saveStageResult(Result.StageResult.Document("doc-1"))
        assertEquals(Result.Success(setOf(Result.StageResult.Document("doc-1"))), repository.getResult())
        // After clearSession, getResult is an error with NoResult, not an empty success.
        repository.clearSession()
        assertEquals(GalleRexErrorCode.NoResult, (repository.getResult() as Result.Error).errorCode)
    }

    @Test
    fun workflowStepOpensTheStageOfTheNextTask() {
        val server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
            val repository = RepositoryModule.workflowRepository
            val stages = runBlocking { repository.createWorkflowSession(WorkflowSessionRequest("welcome-complete")) }.stages
            // The navigator's stage list is replaced with this session's stages, so activeTaskId
            // names this session's task and not one left by another test.
            StageNavigator.allStages.apply { clear(); addAll(stages) }
            val next = runBlocking { repository.submitSessionRequest(StageNavigator.activeTaskId!!, DocumentRequest("welcome", null)) }
            // In the "welcome-complete" template, the task after welcome is Complete.
            assertTrue(next is Stage.DefaultStage.Complete)
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }

    @Test
    fun smartFormAnswersAreStoredOnTheirTaskAndRefusedWithoutToken() {
        val server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
            val repository = RepositoryModule.workflowRepository
            val stages = runBlocking { repository.createWorkflowSession(WorkflowSessionRequest("smart-form")) }.stages
            assertTrue(stages[1] is Stage.CustomStage.SmartForm) // after the welcome task
            StageNavigator.allStages.apply { clear(); addAll(stages) }
            // Answers nest form id, then section "about", then question "job", then the typed
            // value.
            val answers = FormResultRequest("form-1", mapOf("about" to FormSectionResultRequest(mapOf("job" to QuestionAnswerRequest(JsonPrimitive("Pilot"), "SHORT_ANSWER")))))
            val request = DocumentRequest("form", listOf(DocumentModel("smartFormId", "form-1", form = answers)))
            val sessionId = StageNavigator.activeTaskId!!
            assertTrue(runBlocking { repository.submitSessionRequest(sessionId, request) } is Stage.DefaultStage.Complete)
            // One step with one resource: the form answers are stored on the task under the form
            // id.
            val stored = server.snapshot()["steps"]!!.jsonArray.single().jsonObject["resourceIds"]!!.jsonArray.single().jsonObject
            assertEquals("form-1", stored["id"]!!.jsonPrimitive.content)
            assertEquals("Pilot", stored["result"]!!.jsonObject["sections"]!!.jsonObject["about"]!!.jsonObject["questions"]!!
                .jsonObject["job"]!!.jsonObject["value"]!!.jsonPrimitive.content)

            DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials("client-1", ""))
            val refused = runCatching { runBlocking { repository.submitSessionRequest(sessionId, request) } }.exceptionOrNull()
            assertEquals(401, (refused as ClientRequestException).response.status.value)
            // The refused submit added no second step.
            assertEquals(1, server.snapshot()["steps"]!!.jsonArray.size)
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }

    @Test
    fun backgroundFetchesFillTheRepositories() {
        val server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
            // runBlocking waits for any work launched in this scope, so the fetched config is
            // present before the asserts.
            runBlocking { ContextualizationFetchCoroutine(this).run() }
            assertNotNull(RepositoryModule.sdkResultRepository.response!!.findCountryConfig("GB"))
            runBlocking { EidConfigLoadCoroutine(RuntimeEnvironment.getApplication()).run() }
            assertEquals("replacement-idu", RepositoryModule.sdkSettingsRepository.eidConfig!!.criiptoClientId)
            assertTrue(RepositoryModule.sdkSettingsRepository.isEnabled)
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }
}
