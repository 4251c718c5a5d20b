/*
 * Tracks an ordered list of capture challenges, pairing each with its completion timestamp or with
 * CHALLENGE_UNCOMPLETED. The current challenge is the first entry still uncompleted, so marking it
 * completed moves the cursor to the next one. completeCurrentChallenge logs analytics for the
 * first two steps, cancels the view model's running work, restarts video capture in workContext
 * and loads frames for the next action challenge.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.domain.analyzer.recognizer.FaceRecognizer
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerDefaults
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.Challenge
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class ChallengeProgress(
    private val viewModel: VideoCaptureViewModel,
    challenges: ArrayList<Challenge>
) {
    /**
     * Keeps the order of the input list; each entry starts at CHALLENGE_UNCOMPLETED until
     * completeCurrentChallenge stores a timestamp in it.
     */
    private val challengeTimestamps: MutableList<Pair<Challenge, Long>> =
        challenges.map { challenge -> challenge to CHALLENGE_UNCOMPLETED }.toMutableList()
    var recognizer: FaceRecognizer = RecognizerDefaults.INSTANCE
    private val templates = arrayListOf<Any>()
    private val processing = AtomicBoolean(false)

    fun getCurrentChallenge(): Challenge? {
        // Returns null when the list is empty or every entry already has a timestamp.
        return challengeTimestamps.firstOrNull { it.second == CHALLENGE_UNCOMPLETED }?.first
    }

    fun hasMultipleRemaining(): Boolean {
        // With exactly one challenge left this is false, with two or more it is true.
        return challengeTimestamps.count { it.second == CHALLENGE_UNCOMPLETED } > 1
    }

    fun addChallengeTemplates() {
        // Only action challenges add frames; any other challenge type, or no remaining challenge,
        // leaves templates unchanged.
        challengeTimestamps.firstOrNull { it.second == CHALLENGE_UNCOMPLETED }?.let {
            if (it.first is ActionChallenge) {
                with((it.first as ActionChallenge).type) {
                    with(ChallengeTemplate.fromActionChallenge(actionChallenge = this)) { templates.addAll(frames) }
                }
            }
        }
    }

    fun completeCurrentChallenge(timestamp: Long) {
        // The index is -1 once all challenges are done; then nothing is logged, marked or
        // restarted, but running work is still cancelled.
        challengeTimestamps.indexOfFirst { it.second == CHALLENGE_UNCOMPLETED }.also {
            when (it) {
                0 -> viewModel.logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_ACTION_ONE)
                1 -> viewModel.logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_ACTION_TWO)
            }
            when (it) {
                0 -> viewModel.logScreen(
                    type = AnalyticsEventType.VIDEO_FACE_CAPTURE_STEP_1,
                    name = "VIDEO_FACE_CAPTURE_STEP_1"
                )
                1 -> viewModel.logScreen(
                    type = AnalyticsEventType.VIDEO_FACE_CAPTURE_STEP_2,
                    name = "VIDEO_FACE_CAPTURE_STEP_2"
                )
            }
            // Cancelling first stops the previous capture collector before a new one is launched
            // in the same context.
            viewModel.workContext.cancelChildren()
            if (it != -1) {
                viewModel.isPaused = false

                viewModel.viewModelScope.launch(viewModel.workContext) {
                    startVideoCapture(viewModel)
                }
                // Marking the entry before addChallengeTemplates makes that call load frames for
                // the following challenge. For example, with three challenges, completing index 0
                // loads templates for index 1.
                challengeTimestamps[it] = challengeTimestamps[it].copy(second = timestamp)
                addChallengeTemplates()
            }
        }
    }

    companion object {
        const val CHALLENGE_UNCOMPLETED: Long = -1
    }
}
