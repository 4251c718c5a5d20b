/*
 * Steps a selfie video session through its challenges in order, marking each as done with a
 * timestamp and queuing the capture templates of the next pending head-turn challenge.
 * onChallengeCompleted drives the flow: it reports analytics for the first two steps, cancels the
 * presenter job's children, pauses capture for five seconds and then calls enqueueTemplate, which
 * reads the list after the update. The pending state lives in challenges, which
 * getPendingChallenge and hasMultiplePending also read.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzerState
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedLeftResult
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.Challenge
import com.gallerex.sdk.domain.model.ChallengeAction
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ChallengeSequencer(
    val presenter: SelfieVideoViewModel,
    challenges: ArrayList<Challenge>
) {

    // Each challenge paired with its completion time, -1 while still pending
    val challenges = challenges.map { Pair(it, -1L) }.toMutableList()
    var recognizer: AnalyzerState = HeadTurnedLeftResult
    val sequence = ArrayList<CaptureTemplate>()
    val running = AtomicBoolean(false)

    /**
     * Completes the first pending challenge; with none pending it only cancels the presenter job's
     * children. With three pending, i is 0, the first gets the timestamp and the templates of the
     * second are queued.
     */
    fun onChallengeCompleted(timestamp: Long) {
        val i = challenges.indexOfFirst { it.second == -1L }
        when (i) {
            0 -> presenter.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_ACTION_ONE)
            1 -> presenter.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_ACTION_TWO)
        }
        when (i) {
            0 -> presenter.trackStage(AnalyticsStage.VIDEO_FACE_CAPTURE_STEP_1)
            1 -> presenter.trackStage(AnalyticsStage.VIDEO_FACE_CAPTURE_STEP_2)
        }
        SelfieVideoViewModel.Companion.sessionCounter
        // Cancelling first stops any earlier five-second enable, so the capture pause restarts
        // from this completion.
        presenter.job.cancelChildren()
        if (i != -1) {
            presenter.captureEnabled = false
            presenter.viewModelScope.launch(presenter.job) { scopedEnable(presenter) }
            challenges[i] = challenges[i].copy(second = timestamp)
            enqueueTemplate()
        }
    }

    fun getPendingChallenge(): Challenge? {
        return challenges.firstOrNull { it.second == -1L }?.first
    }

    fun hasMultiplePending(): Boolean {
        return challenges.count { it.second == -1L } > 1
    }

    fun enqueueTemplate() {
        challenges.firstOrNull { it.second == -1L }?.let { (challenge, _) ->
            if (challenge is ActionChallenge) {
                val tmpls = when (challenge.action) {
                    ChallengeAction.TURN_HEAD_LEFT -> ChallengeTemplate.HEAD_TO_THE_LEFT_TEMPLATE
                    ChallengeAction.TURN_HEAD_RIGHT -> ChallengeTemplate.HEAD_TO_THE_RIGHT_TEMPLATE
                }.templates
                sequence.addAll(tmpls)
            }
        }
    }
}
