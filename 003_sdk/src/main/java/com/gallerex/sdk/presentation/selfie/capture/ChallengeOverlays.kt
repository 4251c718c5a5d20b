/*
 * Compose overlays for the head-turn challenge on the selfie capture screen, each driven only by
 * the parameters its caller passes and by theme values read from MaterialTheme extensions. The
 * scrim layer fades a dimming mask in and out around the face oval, and the cue shows a turn or
 * return prompt depending on the challenge phase and the requested direction. A failure block
 * lists retry tips, and an opt-out link hands its click straight back to the caller. None of these
 * functions hold state of their own beyond the scrim's fade animation, so callers decide when each
 * one appears.
 */
package com.gallerex.sdk.presentation.selfie.capture

import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.face.ChallengePhase
import com.gallerex.sdk.common.capture.face.FaceDirection
import com.gallerex.sdk.common.capture.face.OvalGeometry
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.capture.cueScrim
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.DimmedColors
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.sdkMotion
import com.gallerex.sdk.presentation.theme.sdkTypography

/**
 * Dims the preview around the face oval while [visible] is true, fading in and out.
 */
@Composable
internal fun ChallengeBlurLayer(visible: Boolean, oval: OvalGeometry, modifier: Modifier = Modifier) {
    // When the theme turns motion off, the tween lasts 0 ms, so the scrim appears or disappears at
    // once instead of fading over 250 ms.
    val animationsEnabled = MaterialTheme.sdkMotion.animationsEnabled
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = if (animationsEnabled) 250 else 0),
        label = "challengeBlurScrim",
    )
    // Once the fade-out drops to 0.01 or below, nothing is composed. When visible turns false, the
    // Box stays on screen only until the animation reaches that point.
    if (alpha <= 0.01f) return

    // Devices on API 31 or later get a lighter scrim (0.25) than older ones (0.45). Because
    // cueScrim comes after alpha in the chain, it draws inside that layer. Halfway through the
    // fade, the animated alpha of 0.5 therefore halves whatever cueScrim draws.
    val scrimAlpha = if (Build.VERSION.SDK_INT >= 31) 0.25f else 0.45f
    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(alpha)
            .cueScrim(oval, ColorPalette.scrimColor, scrimAlpha),
    )
}

/**
 * The in-frame prompt telling the subject which way to turn, with an arrow during the turn phase. Shown only during
 * the two prompt phases.
 */
@Composable
internal fun ChallengeCue(phase: ChallengePhase, direction: FaceDirection, modifier: Modifier = Modifier) {
    // Any phase other than the two prompt phases renders nothing, so callers can compose this
    // unconditionally.
    if (phase != ChallengePhase.PROMPT_TURN && phase != ChallengePhase.PROMPT_RETURN) return

    val turning = phase == ChallengePhase.PROMPT_TURN
    val instruction = if (turning) {
        stringResource(R.string.cc_face_challenge_turn_head)
    } else {
        stringResource(R.string.cc_face_guidance_back_to_centre)
    }
    // The return prompt reads its visible text aloud. The turn prompt instead announces a
    // direction-specific string, and any direction other than LEFT falls back to the right-turn
    // wording.
    val contentDescription = when {
        !turning -> instruction
        direction == FaceDirection.LEFT -> stringResource(R.string.cc_face_challenge_turn_left_accessibility)
        else -> stringResource(R.string.cc_face_challenge_turn_right_accessibility)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (turning) {
            // The arrow has no content description because the Text below already announces the
            // direction through its own semantics.
            Image(
                painter = painterResource(id = R.drawable.ic_face_challenge_arrow),
                contentDescription = null,
                // The arrow is mirrored horizontally for a left turn.
                modifier = Modifier
                    .width(72.dp)
                    .scale(if (direction == FaceDirection.LEFT) -1f else 1f, 1f),
                colorFilter = ColorFilter.tint(ColorPalette.whiteColor),
            )
            // The arrow and its 12-unit spacer exist only in the turn phase, so the return prompt
            // sits at the top of the column on its own.
            AccessRestrictionSpacer(12, Modifier)
        }
        // Screen readers hear the semantics description rather than the generic visible
        // instruction. The dimmed shadow with zero offset and a 4-pixel blur outlines the white
        // text against the camera preview.
        Text(
            modifier = Modifier.semantics { this.contentDescription = contentDescription },
            text = instruction,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sdkTypography.bodyMedium.copy(
                shadow = Shadow(color = DimmedColors.dimmedColor(), offset = Offset.Zero, blurRadius = 4f),
            ),
            color = ColorPalette.whiteColor,
        )
    }
}

/**
 * Shows the capture-failed heading, a subtitle and three check-marked tips. Merged semantics make
 * accessibility services treat the whole block as a single node, while the title still keeps its
 * heading role.
 */
@Composable
internal fun ChallengeFailureBlock(modifier: Modifier = Modifier) {
    // The list order is the display order, and the tips render top to bottom exactly as listed.
    val tipIds = listOf(
        R.string.cc_selfie_tip_prompts,
        R.string.cc_video_capture_body,
        R.string.cc_selfie_tip_well_lit,
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = modifier.semantics { heading() },
            text = stringResource(R.string.cc_selfie_capture_failed),
            color = MaterialTheme.getLocalSdkColors().errorColor,
            style = MaterialTheme.sdkTypography.titleLarge,
        )
        Text(
            modifier = modifier.padding(top = 8.dp),
            text = stringResource(R.string.cc_selfie_retry_tips_subtitle),
            color = MaterialTheme.getLocalSdkColors().onSurfaceColor,
            style = MaterialTheme.sdkTypography.bodyMedium,
        )
        Column(
            modifier = modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the first row has no top padding. With three tips, the rows get 0, 8 and 8 dp
            // of top padding, which spaces rows apart without adding a gap above the list.
            tipIds.forEachIndexed { index, id ->
                Row(
                    modifier = Modifier.padding(top = if (index == 0) 0.dp else 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The check icon is decorative, so it gets a null description and only the tip
                    // text is announced.
                    Icon(
                        imageVector = Icons.Default.Check,
                        modifier = Modifier.size(16.dp),
                        contentDescription = null,
                        tint = MaterialTheme.getLocalSdkColors().primaryColor,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = id),
                        color = MaterialTheme.getLocalSdkColors().onSurfaceColor,
                        style = MaterialTheme.sdkTypography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Full-width text link that lets the user opt out of the challenge.
 */
@Composable
internal fun ChallengeOptOutLink(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 48 dp minimum height keeps the link's touch target at least 48 dp tall even when the
    // text is short.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 8 dp top padding inside the button separates the underlined link text from
                // the content above it.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.cc_selfie_opt_out_link),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sdkTypography.bodyMedium.copy(
                        textDecoration = TextDecoration.Underline,
                    ),
                    color = MaterialTheme.getLocalSdkColors().primaryColor,
                )
            }
        },
    )
}
