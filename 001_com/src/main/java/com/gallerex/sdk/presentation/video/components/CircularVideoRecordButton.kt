/*
 * Draws a 62 dp circular capture button whose look follows a CaptureState. HiddenState draws
 * nothing, the record-button state draws a filled dot, and the two recording states draw an arrow
 * or a check icon over a pulsing ring. The same state selects the string used as the button's
 * accessibility description, and each tap goes straight to the supplied CameraStopAction. The
 * white tinted base image, the optional ring and the centre glyph are stacked in a Box, so later
 * children draw over earlier ones.
 */
package com.gallerex.sdk.presentation.video.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.camera.CameraStopAction
import com.gallerex.sdk.presentation.common.composable.TintedImage
import com.gallerex.sdk.presentation.theme.ThemeColors

@Composable
internal fun CircularVideoRecordButton(
    state: CaptureState,
    onClick: CameraStopAction,
    modifier: Modifier = Modifier,
) {
    // Returning before any layout means a hidden state takes no space and leaves no clickable
    // area.
    if (state is HiddenState) return

    val showsPulse = state is RecordingMoreChallengesState ||
        state is RecordingFinalState

    // Any state other than the three matched ones falls back to the start-recording text.
    val buttonText = stringResource(
        when (state) {
            is RecordingRecordButtonState -> R.string.cc_start_recording
            is RecordingMoreChallengesState -> R.string.cc_next
            is RecordingFinalState -> R.string.cc_selfie_video_main_button_complete_recording_text
            else -> R.string.cc_start_recording
        }
    )

    Box(
        modifier = modifier
            .testTag("circular_video_record_button")
            .size(62.dp)
            .clickable(onClick = onClick)
            .semantics { contentDescription = buttonText },
        contentAlignment = Alignment.Center
    ) {
        TintedImage(
            modifier = Modifier.size(62.dp),
            imageResId = R.drawable.scanner_button,
            tintColor = ThemeColors.white,
            descriptionResId = R.string.cc_camera_view_shot_image_button_content_description
        )

        // The ring is drawn after the base image and before the glyph, so it sits between them.
        if (showsPulse) PulsingRecordRing()

        when (state) {
            is RecordingRecordButtonState -> RecordDot()

            is RecordingMoreChallengesState -> Image(
                painter = painterResource(R.drawable.selfie_video_action_challenge_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ThemeColors.disabled, BlendMode.Modulate)
            )

            is RecordingFinalState -> Image(
                painter = painterResource(R.drawable.ic_video_record_check),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(ThemeColors.disabled, BlendMode.Modulate)
            )

            else -> Unit
        }
    }
}

@Composable
private fun PulsingRecordRing() {
    val transition = rememberInfiniteTransition("record_pulse")
    // alpha moves linearly from 0.6 to 1 over 1200 ms and then back, so one full pulse takes 2400
    // ms.
    val alpha by transition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "record_pulse_alpha",
    )
    Canvas(
        modifier = Modifier
            .size(62.dp)
            .alpha(alpha)
    ) {
        drawCircle(
            color = ThemeColors.disabled,
            radius = size.minDimension / 2f - 6f,
            center = Offset(size.width / 2, size.height / 2),
            style = Stroke(width = 6f)
        )
    }
}

@Composable
private fun RecordDot() {
    Canvas(modifier = Modifier.size(28.dp)) {
        // With no radius or center given, the circle fills the 28 dp canvas around its middle.
        drawCircle(color = ThemeColors.disabled)
    }
}
