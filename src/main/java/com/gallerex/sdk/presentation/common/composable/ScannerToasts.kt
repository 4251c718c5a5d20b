package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzerState
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedLeftResult
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedRightResult
import com.gallerex.sdk.domain.analyzer.recognizer.TurnHeadLeftState
import com.gallerex.sdk.domain.analyzer.recognizer.TurnHeadRightState
import com.gallerex.sdk.domain.model.VoiceChallenge
import com.gallerex.sdk.presentation.video.components.Overlay
import com.gallerex.sdk.presentation.video.components.OverlayTone

/**
 * A null onClick becomes a no-op, so ToastInfo always receives a handler.
 */
object ToastInfo {
    @Composable
    fun showToastInfo(title: String, description: String, onClick: (() -> Unit)?) =
        ToastInfo(title, description, onClick ?: {})
}

/**
 * Maps these names onto CardView's parameters: edge is the border, fill is the background, and
 * imageHeight's dp value is the icon size.
 */
object CardComposables {
    @Composable
    fun CardView(
        edgeColor: Color,
        fillColor: Color,
        imageResource: Painter,
        colorFilter: ColorFilter,
        displayTitle: String,
        titleTextColor: Color,
        displayDescription: String,
        descriptionTextColor: Color,
        padding: Dp,
        verticalArrangement: Arrangement.Vertical,
        imageHeight: Dp,
        onClick: () -> Unit,
    ) = com.gallerex.sdk.presentation.common.composable.CardView(
        backgroundColor = fillColor,
        borderColor = edgeColor,
        painter = imageResource,
        colorFilter = colorFilter,
        title = displayTitle,
        textColor = titleTextColor,
        description = displayDescription,
        textColor2 = descriptionTextColor,
        iconSize = imageHeight.value,
        verticalAlignment = verticalArrangement,
        contentPadding = padding,
        onClick = onClick,
    )
}

/** What the selfie video user is asked to do now: the words to say or the way to turn. */
@Composable
internal fun VideoStageInstruction(state: AnalyzerState, result: SelfieVideoAnalyzingResult) {
    // A voice challenge takes precedence over any head-turn state, so the words are shown even
    // mid-turn.
    val challenge = result.currentChallenge
    // Order matters: voice challenge first, then left, then right, and looking straight ahead is
    // the fallback.
    val text = when {
        challenge is VoiceChallenge ->
            stringResource(R.string.cc_say_these_numbers_then_continue) + "\n" + challenge.wordsList.joinToString(" ")
        // Both the prompt state and its recognised result keep the same turn instruction on
        // screen.
        state == TurnHeadLeftState || state == HeadTurnedLeftResult -> stringResource(R.string.cc_challenge_turn_left)
        state == TurnHeadRightState || state == HeadTurnedRightResult -> stringResource(R.string.cc_challenge_turn_right)
        else -> stringResource(R.string.cc_please_look_straight_ahead_at_the_camera)
    }
    // The instruction is always shown as a large paragraph inside an info-toned overlay.
    Overlay(type = OverlayTone.Info) { Paragraph(text = text, size = ParagraphSize.Large) }
}
