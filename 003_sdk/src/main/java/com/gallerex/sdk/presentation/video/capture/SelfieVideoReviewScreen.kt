/*
 * Builds the selfie video review step. SelfieVideoReviewScreen passes the review state and
 * callbacks to the shared CaptureReviewScreen with the video capture spec, adding a hint unless
 * the review is clean. SelfieVideoClipPlayer is a BoxScope extension that fits the clipContent
 * slot. It builds one player per uri, and a frame listener writes the upcoming challenge into a
 * state that recomposes the caption. describe turns that challenge into localized text.
 */
package com.gallerex.sdk.presentation.video.capture

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureHint
import com.gallerex.sdk.common.capture.CaptureHintResolver
import com.gallerex.sdk.common.capture.CaptureKind
import com.gallerex.sdk.common.capture.CaptureModes
import com.gallerex.sdk.common.capture.CaptureReviewMode
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.domain.model.CaptureResult
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.domain.model.TurnChallenge
import com.gallerex.sdk.domain.model.TurnDirection
import com.gallerex.sdk.presentation.common.capture.CaptureReviewScreen
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.video.BackButtonAction
import com.gallerex.sdk.presentation.video.BackButtonHandler
import com.gallerex.sdk.presentation.video.ConfirmCaptureAction
import com.gallerex.sdk.presentation.video.components.playbackToggleOverlay

@Composable
fun SelfieVideoReviewScreen(
    state: VideoReviewState,
    onPrimary: ConfirmCaptureAction,
    onRetake: BackButtonHandler,
    onBack: BackButtonAction,
    bottomLogoState: BottomLogoState,
    showCaption: Boolean,
    clipContent: @Composable BoxScope.() -> Unit,
) {
    val review = state.review
    // A clean review shows no hint, and any other mode turns the rejection reason into a
    // face-capture hint.
    val hint: CaptureHint? =
        if (review.mode == CaptureReviewMode.CLEAN) {
            null
        } else {
            CaptureHintResolver.buildHint(review.rejectionReason, CaptureKind.FACE)
        }

    CaptureReviewScreen(
        spec = CaptureModes.videoCapture,
        review = review,
        hint = hint,
        onPrimary = onPrimary,
        onRetake = onRetake,
        onBack = onBack,
        null,
        null,
        bottomLogoState = bottomLogoState,
        showCaption = showCaption,
        clipContent = clipContent,
    )
}

@Composable
fun BoxScope.SelfieVideoClipPlayer(
    uri: Uri?,
    challengeTimings: List<Pair<CaptureResult, Long>>,
    controlsVisible: Boolean,
    rotated: Boolean,
) {
    val context = LocalContext.current
    val backgroundColor = Dimens.backgroundColor()
    // Keyed on uri, so a new clip starts with no caption rather than the previous clip's last one.
    val captionState = remember(uri) { mutableStateOf<CaptureResult?>(null) }
    // A fresh ExoPlayer is built and prepared whenever uri changes, and the effect below releases
    // the old one.
    val player = remember(uri) {
        ExoPlayer
            .Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.Builder().setUri(uri).build())
                // The listener below gets each frame's time in microseconds and divides it by
                // 1,000 to match the millisecond timings. For example, a frame at 2,500,000 µs is
                // 2500 ms. With timings of 1000, 3000 and 5000 ms, only 3000 and 5000 remain, so
                // the 3000 ms challenge is shown. Past 5000 ms the result is null and the caption
                // disappears.
                prepare()
                // Caption shows the earliest challenge whose time (ms) is still ahead of the current frame.
                setVideoFrameMetadataListener { presentationTimeUs, _, _, _ ->
                    captionState.value = challengeTimings
                        .filter { (_, timeMs) -> timeMs > presentationTimeUs / 1_000 }
                        .minByOrNull { (_, timeMs) -> timeMs }
                        ?.first
                }
            }
    }

    DisposableEffect(player) {
        // Runs when the player key changes or this composable leaves composition, so every
        // replaced or abandoned player is released.
        onDispose { player.release() }
    }

    AndroidView(
        factory = {
            PlayerView(context).apply {
                setBackgroundColor(backgroundColor.toArgb())
                // The built-in controls are off, and play and pause come from the overlay at the
                // end.
                useController = false
                // Fits the whole frame inside the view and leaves the background color in any
                // spare area.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                // Set in the factory and again in update, so a player rebuilt for a new uri is
                // attached to the existing view.
                this.player = player
                // Puts the playback position at the beginning when the view is first created.
                player.seekTo(0)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .rotate(if (rotated) 90f else 0f),
        update = { view -> view.player = player },
    )

    // No caption is drawn while no challenge lies ahead of the current frame.
    captionState.value?.let { entry ->
        Text(
            text = describe(entry),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.getLocalSdkColors().primaryColor)
                .padding(SpacingSize.Medium.value().dp)
                .testTag("videoReviewChallengeCaption"),
            color = MaterialTheme.getLocalSdkColors().textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography().caption,
        )
    }

    // Placed last so the toggle is drawn above the video and the caption in the box.
    player.playbackToggleOverlay(
        modifier = Modifier.align(Alignment.Center),
        controlsVisible = controlsVisible,
    )
}

/**
 * Turns a challenge into caption text. A capture session gives the digit instructions, a line
 * break, then the digits joined by hyphens, so digits 4, 7 and 2 read "4-7-2".
 */
@Composable
fun describe(entry: CaptureResult): String =
    when (entry) {
        is TurnChallenge -> when (entry.direction) {
            // The direction word is inserted into a shared turn template string.
            TurnDirection.LEFT -> stringResource(R.string.cc_challenge_turn_template, stringResource(R.string.cc_challenge_turn_left))
            TurnDirection.RIGHT -> stringResource(R.string.cc_challenge_turn_template, stringResource(R.string.cc_challenge_turn_right))
        }
        is CaptureSession -> stringResource(R.string.cc_challenge_digit_instructions) +
            "\n" +
            entry.digits.joinToString("-")
    }
