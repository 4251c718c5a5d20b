package com.gallerex.sdk.di

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.data.remote.repository.FetchApiSettingsLambda
import com.gallerex.sdk.presentation.ContextualizationFetchCoroutine
import com.gallerex.sdk.presentation.EidConfigLoadCoroutine
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.coroutines.runBlocking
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
        val (ok, _) = runBlocking { FetchApiSettingsLambda(RepositoryModule.apiSettingsRepository, token)() }
        assertTrue(ok)
        assertTrue(RepositoryModule.apiSettingsRepository.getStateFlow().value.enableAddressAutocomplete)
    }

    @Test
    fun savedStageResultsAreTheFlowResultUntilCleared() {
        val repository = RepositoryModule.sdkResultRepository
        val save = SaveStageResultUseCase(repository)
        save.saveStageResult(Result.StageResult.Document("doc-1"))
        save.saveStageResult(Result.StageResult.Document("doc-1"))
        assertEquals(Result.Success(setOf(Result.StageResult.Document("doc-1"))), repository.getResult())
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
            StageNavigator.allStages.apply { clear(); addAll(stages) }
            val next = runBlocking { repository.submitSessionRequest(StageNavigator.activeTaskId!!, DocumentRequest("welcome", null)) }
            assertTrue(next is Stage.DefaultStage.Complete)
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
