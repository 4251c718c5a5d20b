/*
 * Composable overlays drawn over the video capture camera preview: a recording indicator, a
 * head-turn cue, a block of numbers to recite and a restart announcement. Each function stands
 * alone with no shared state; the caller chooses which to show and passes in the layout modifier.
 * All four draw white caption-style text with the same zero-offset dimmed blur shadow. Each sets
 * accessibility semantics (a content description or a live region), so screen readers hear the
 * capture state as it changes.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.video.ChallengeDirection
import com.gallerex.sdk.common.capture.video.CenteringStatus
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.theme.AppThemeHelper
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.DimmedColors

/**
 * Red dot and "Recording" label shown over the camera preview. The dot pulses between full and
 * 30% opacity unless the theme's reduceMotion flag is set, in which case it stays fully opaque.
 */
@Composable
internal fun VideoRecordingIndicator(modifier: Modifier) {
    // The theme state is read on every recomposition, so a change to reduceMotion takes effect on
    // the next frame.
    val state = AppThemeHelper.current(MaterialTheme)
    val alpha = if (state.reduceMotion) {
        1f
    } else {
        // The transition is remembered only inside this branch, so switching reduceMotion on drops
        // it from composition. Switching it back off starts a fresh pulse at 1f. With tween(1200)
        // and Reverse, one fade from 1f to 0.3f and back takes 2400 ms.
        val infinite = rememberInfiniteTransition(label = "recordingPulse")
        val pulse by infinite.animateFloat(
            initialValue = 1f,
            targetValue = 0.3f,
            animationSpec = infiniteRepeatable(tween(1200), RepeatMode.Reverse),
            label = "recordingPulseAlpha"
        )
        pulse
    }
    // The one resolved string serves as both the visible label and the row's content description,
    // so the spoken and shown text cannot drift apart.
    val recording = stringResource(R.string.cc_recording)
    Row(
        modifier = modifier
            .padding(12.dp)
            .testTag("videoRecordingIndicator")
            .semantics { contentDescription = recording },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The alpha modifier comes before background, so the animated opacity applies to the
        // circular fill that forms the dot.
        Spacer(
            modifier = Modifier
                .size(10.dp)
                .alpha(alpha)
                .background(ColorPalette.disabledColor, CircleShape)
        )
        Spacer(modifier = Modifier.width(6.dp))
        // A shadow with zero offset and blur 4f draws an even halo around the glyphs rather than a
        // cast shadow. The other overlays below repeat the same shadow.
        Text(
            text = recording,
            color = ColorPalette.whiteColor,
            style = AppTypography.styles(MaterialTheme).caption.copy(
                fontSize = 13.sp,
                shadow = Shadow(
                    color = DimmedColors.dimmedColor,
                    offset = Offset.Zero,
                    blurRadius = 4f
                )
            )
        )
    }
}

/**
 * Head-turn cue for the video challenge. While the challenge is active (no status yet,
 * centering or turning) it shows the direction arrow and announces the turn direction;
 * otherwise the label and its announcement follow the current [centeringStatus].
 */
@Composable
internal fun VideoMovementCue(
    direction: ChallengeDirection,
    centeringStatus: CenteringStatus?,
    modifier: Modifier
) {
    // This set of statuses must match the first branch of the when below. Otherwise the arrow
    // could show beside a non-turn label.
    val challengeActive = centeringStatus == null ||
        centeringStatus == CenteringStatus.CENTERING ||
        centeringStatus == CenteringStatus.TURNING
    // Because null is listed, the when over the nullable enum is exhaustive without an else. A new
    // CenteringStatus value will fail to compile here until it is mapped. Example: direction RIGHT
    // with WRONG_DIRECTION_NOW_LEFT gives the wrong-direction text and no arrow.
    val directionRes = when (centeringStatus) {
        null,
        CenteringStatus.CENTERING,
        CenteringStatus.TURNING -> when (direction) {
            ChallengeDirection.LEFT -> R.string.cc_turn_your_head_left
            ChallengeDirection.RIGHT -> R.string.cc_turn_your_head_right
        }
        CenteringStatus.WRONG_DIRECTION_NOW_LEFT -> R.string.cc_video_wrong_direction
        CenteringStatus.BACK_TO_CENTRE -> R.string.cc_face_guidance_back_to_centre
        CenteringStatus.TURNED_RIGHT,
        CenteringStatus.TURNED_LEFT -> R.string.cc_guidance_hold_still_active
    }
    val label = stringResource(directionRes)
    // In the active case this resolves the same turn resource the label's first branch picks.
    // Otherwise the announcement is simply the label.
    val announcement = if (challengeActive) {
        val announcementRes = when (direction) {
            ChallengeDirection.LEFT -> R.string.cc_turn_your_head_left
            ChallengeDirection.RIGHT -> R.string.cc_turn_your_head_right
        }
        stringResource(announcementRes)
    } else {
        label
    }
    Column(
        modifier = modifier.testTag("videoMovementCue"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        if (challengeActive) {
            // The arrow has a null content description, so screen readers skip it and rely on the
            // text's semantics for the direction.
            Image(
                painter = painterResource(R.drawable.ic_face_challenge_arrow),
                contentDescription = null,
                // mirrored horizontally for the left challenge.
                modifier = Modifier
                    .width(72.dp)
                    .scale(scaleX = if (direction == ChallengeDirection.LEFT) -1f else 1f, scaleY = 1f)
            )
            // The gap between arrow and label exists only while the arrow is shown. Otherwise the
            // label sits alone at the top of the column.
            AccessRestrictionSpacer(12.dp, Modifier)
        }
        // The semantics content description replaces the visible text for accessibility services.
        Text(
            text = label,
            color = ColorPalette.whiteColor,
            textAlign = TextAlign.Center,
            style = AppTypography.styles(MaterialTheme).caption.copy(
                shadow = Shadow(
                    color = DimmedColors.dimmedColor,
                    offset = Offset.Zero,
                    blurRadius = 4f
                )
            ),
            modifier = Modifier.semantics { contentDescription = announcement }
        )
    }
}

/**
 * Number words to recite, laid out in a centered flow row, followed by the instruction to say
 * them and continue. [maxWidth] caps the row width unless it is unspecified.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun VideoReciteBlock(
    words: List<String>,
    modifier: Modifier,
    maxWidth: Dp
) {
    val ready = stringResource(
        R.string.cc_say_these_numbers_then_continue
    )
    Column(
        modifier = modifier.testTag("videoReciteBlock"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        FlowRow(
            modifier = if (maxWidth == Dp.Unspecified) {
                Modifier
            } else {
                Modifier.widthIn(max = maxWidth)
            },
            horizontalArrangement = Arrangement.spacedBy(
                12.dp,
                Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each number is its own Text with a polite live region, so new numbers are announced
            // without interrupting speech. An empty list leaves the row empty, but the instruction
            // below still shows. Duplicate words are shown as given.
            words.forEach { number ->
                Text(
                    text = number,
                    modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                    color = ColorPalette.whiteColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography.styles(MaterialTheme).caption.copy(
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        shadow = Shadow(
                            color = DimmedColors.dimmedColor,
                            offset = Offset.Zero,
                            blurRadius = 4f
                        )
                    )
                )
            }
        }
        AccessRestrictionSpacer(12.dp, Modifier)
        // The instruction is also a polite live region, so it is read after the numbers rather
        // than cutting them off.
        Text(
            text = ready,
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            color = ColorPalette.whiteColor,
            textAlign = TextAlign.Center,
            style = AppTypography.styles(MaterialTheme).caption.copy(
                fontSize = 16.sp,
                shadow = Shadow(
                    color = DimmedColors.dimmedColor,
                    offset = Offset.Zero,
                    blurRadius = 4f
                )
            )
        )
    }
}

/**
 * A single announcement line for a restarted capture. textResId must name a string resource,
 * because stringResource throws on an unknown id.
 */
@Composable
internal fun VideoRestartAnnouncement(
    textResId: Int,
    modifier: Modifier
) {
    val announcement = stringResource(textResId)
    Text(
        text = announcement,
        color = ColorPalette.whiteColor,
        textAlign = TextAlign.Center,
        style = AppTypography.styles(MaterialTheme).caption.copy(
            shadow = Shadow(color = DimmedColors.dimmedColor, offset = Offset.Zero, blurRadius = 4f)
        ),
        modifier = modifier.semantics {
            // An assertive live region asks accessibility services to interrupt current speech and
            // read this text at once. This is unlike the polite regions used for the recite block.
            liveRegion = LiveRegionMode.Assertive
        }
    )
}
