package com.gallerex.sdk.presentation.video

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.domain.analyzer.recognizer.FrameResult
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedLeftResult
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.ChallengeAction
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video scanner walks its challenges in order, timing each and queueing the head-pose steps of the next. */
@RunWith(RobolectricTestRunner::class)
class ChallengeSequencerTest {
    @Test
    fun completesChallengesInOrderAndQueuesTheirPoseSteps() {
        SdkInitializer.appContext = ApplicationProvider.getApplicationContext<Application>()
        val json = Json.encodeToString(SelfieVideoStageNavigationData.serializer(), SelfieVideoStageNavigationData(Stage.CustomStage.SelfieVideo()))
        val viewModel = SelfieVideoViewModel(SavedStateHandle(mapOf("nav_data" to json)))
        val left = ActionChallenge(ChallengeAction.TURN_HEAD_LEFT)
        val right = ActionChallenge(ChallengeAction.TURN_HEAD_RIGHT)
        val sequencer = ChallengeSequencer(viewModel, arrayListOf(left, right))

        sequencer.enqueueTemplate()
        assertEquals(listOf(FrameResult, HeadTurnedLeftResult), sequencer.sequence)
        assertTrue(sequencer.hasMultiplePending())

        sequencer.onChallengeCompleted(1200L)
        assertEquals(left to 1200L, sequencer.challenges[0])
        assertEquals(right, sequencer.getPendingChallenge())
        assertFalse(sequencer.hasMultiplePending())
        assertFalse(viewModel.captureEnabled)
    }
}
