package com.gallerex.sdk

import android.app.Activity
import android.content.Intent
import com.gallerex.sdk.common.data.BaseSdkFlow.GalleRexSDKException
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleRexSdkTest {
    @Test
    fun validateStagesRejectsDuplicatesAndBothSelfies() {
        // The same stage listed twice is refused.
        assertThrows(GalleRexSDKException.DuplicateStages::class.java) {
            GalleRexSdk.validateStages(listOf(Stage.CustomStage.SelfiePhoto(), Stage.CustomStage.SelfiePhoto()))
        }
        // Photo and video selfies are distinct stages, but listing both is still refused as a
        // conflict.
        assertThrows(GalleRexSDKException.ConflictingStages::class.java) {
            GalleRexSdk.validateStages(listOf(Stage.CustomStage.SelfiePhoto(), Stage.CustomStage.SelfieVideo()))
        }
    }

    @Test
    fun parseResultReadsTheResultOnlyWhenOk() {
        val result = Result.Success(setOf(Result.StageResult.Document("doc-1")))
        // The contract reads its result from the "SDK_RESULT" extra.
        val intent = Intent().putExtra("SDK_RESULT", result)
        val contract = GalleRexSdk.SdkResultContract()
        assertEquals(result, contract.parseResult(Activity.RESULT_OK, intent))
        // Any code other than OK gives null, even when the intent carries a result.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, intent))
    }

    @Test
    fun workflowStartTurnsServerTasksIntoStages() = runBlocking {
        val server = ReplacementServer().start()
        // Points the SDK at the local server. It is cleared in finally so later tests don't
        // inherit it.
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            val flow = BaseSdkFlow().apply { setWorkflowTemplateId("document-selfie") }
            // Fills StageNavigator.allStages from the tasks the server returns for this template.
            GalleRexSdk.prepareFlowForStart(flow, server.mintToken("client-1"), "client-1")
            assertEquals(
                listOf("welcome", "consent", "document", "selfie", "complete"),
                StageNavigator.allStages.map { it.taskId }
            )
            // Index 2 is the document task in the list checked above.
            assertEquals(true, (StageNavigator.allStages[2] as Stage.CustomStage.Document).isGuidanceEnabled)
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }
}
