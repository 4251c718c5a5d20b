/*
 * Builds the on-screen instruction for the current selfie video challenge, choosing a layout by
 * challenge type. An action challenge shows turn-left or turn-right text whose tint switches once
 * to the highlight color when the analyzer state matches the requested turn. A voice challenge
 * shows a microphone icon, the instruction text and the digits to speak. Both layouts sit inside
 * VideoStageOverlaySurface and draw their text in the theme's white.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzerState
import com.gallerex.sdk.domain.analyzer.recognizer.FrameResult
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedRightResult
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.ChallengeAction
import com.gallerex.sdk.domain.model.VoiceChallenge
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.ThemeColors2
import com.gallerex.sdk.presentation.video.components.VideoStageOverlaySurface

@Composable
fun SpecificVideoStageInstruction(
    analyzerState: AnalyzerState,
    videoAnalyzingResult: SelfieVideoAnalyzingResult
) {
    val currentChallenge = videoAnalyzingResult.currentChallenge

    // Any value that is neither an ActionChallenge nor a VoiceChallenge renders nothing.
    when (currentChallenge) {
        is ActionChallenge -> {
            VideoStageActionChallengeInstruction(
                analyzerState = analyzerState,
                challenge = currentChallenge,
                isMlAssistantAvailable = videoAnalyzingResult.isMlAssistantAvailable
            )
        }
        is VoiceChallenge -> {
            VideoStageVoiceChallengeInstruction(
                challenge = currentChallenge
            )
        }
        else -> Unit
    }
}

@Composable
fun VideoStageActionChallengeInstruction(
    analyzerState: AnalyzerState,
    challenge: ActionChallenge,
    isMlAssistantAvailable: Boolean
) {
    // This when and the later one on challenge.action list only these two actions and have no
    // else, so a new ChallengeAction value must get a branch in both.
    val instruction = when (challenge.action) {
        ChallengeAction.TURN_HEAD_LEFT -> stringResource(
            R.string.cc_challenge_turn_template,
            stringResource(R.string.cc_challenge_turn_left)
        )

        ChallengeAction.TURN_HEAD_RIGHT -> stringResource(
            R.string.cc_challenge_turn_template,
            stringResource(R.string.cc_challenge_turn_right)
        )
    }

    val successColor = AppShapes.highlightColor()
    // The white fail color is the starting tint, kept until the requested turn is detected.
    val failColor = Color(ThemeColors2.white.toULong())

    // Both states are keyed on challenge, so a new challenge starts again with the white tint and
    // re-enables the switch. Recompositions for the same challenge keep both values.
    val canChangeInstructionColor = remember(challenge) { mutableStateOf(true) }
    val instructionColor = remember(challenge) { mutableStateOf(failColor) }

    // A right turn counts as almost done on HeadTurnedRightResult (nose past the right eye), a left
    // turn on FrameResult (nose past the left eye).
    val challengeAlmostCompleted = when (challenge.action) {
        ChallengeAction.TURN_HEAD_RIGHT -> analyzerState is HeadTurnedRightResult
        ChallengeAction.TURN_HEAD_LEFT -> analyzerState is FrameResult
    }

    // Switch to the highlight color once per challenge, when the requested turn is detected
    if (isMlAssistantAvailable && canChangeInstructionColor.value && challengeAlmostCompleted) {
        // Clearing the flag keeps the highlight even if later analyzer states no longer match the
        // turn.
        canChangeInstructionColor.value = false
        instructionColor.value = successColor
    }

    VideoStageOverlaySurface {
        // VideoActionChallengeContent returns a composable lambda that is invoked at once. The
        // tint is passed as the MutableState itself rather than its current value.
        VideoActionChallengeContent(
            instruction = challenge,
            tintColorState = instructionColor,
            instructionText = instruction
        )()
    }
}

@Composable
fun VideoStageVoiceChallengeInstruction(
    challenge: VoiceChallenge
) {
    val instructionText = stringResource(R.string.cc_challenge_digit_instructions)
    // Example: a wordsList of 3, 7 and 1 is shown as 3-7-1.
    val digits = challenge.wordsList.joinToString("-")

    VideoStageOverlaySurface {
        Column(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TintedImage(
                modifier = Modifier.defaultMinSize(
                    minWidth = 32.dp,
                    minHeight = 32.dp
                ),
                imageResId = R.drawable.common_microphone_icon,
                tintColor = Color(ThemeColors2.white.toULong()),
                descriptionResId = R.string.cc_selfie_video_challenge_instruction_icon_content_description
            )

            // The 8 dp spacer separates the icon from the text, and the smaller 4 dp spacer below
            // separates the instruction from the digits.
            spacerVertical8Dp()

            ChallengeDescriptionText(instructionText)
            spacerVertical4Dp()
            ChallengeDescriptionText(digits)
        }
    }
}

@Composable
fun ChallengeDescriptionText(text: String) {
    // Text is limited to two lines, so anything longer is not shown in full.
    Text(
        text = text,
        color = Color(ThemeColors2.white.toULong()),
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = MaterialTheme.appTypography.body
    )
}
