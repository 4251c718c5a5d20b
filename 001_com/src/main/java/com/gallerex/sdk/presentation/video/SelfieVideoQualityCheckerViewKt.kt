/*
 * Builds the selfie video quality-check screen: a loading indicator until the view model has
 * screen data, then an action screen with confirm and secondary buttons. The submit state sets
 * three flags: isLoading, isSuccess and isRecording. These flags decide whether back handling,
 * each button and the playback toggle are enabled. The recorded video plays in an ExoPlayer built
 * from the screen data's file URI. A frame-metadata listener maps each frame time to the next
 * pending challenge, whose text is drawn over the bottom of the player. The player is kept while
 * the URI stays the same and is passed to PlayerDisposableEffect when the container leaves
 * composition or the player changes.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.Challenge
import com.gallerex.sdk.domain.model.VoiceChallenge
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.video.components.PlaybackToggleOverlay

@Composable
internal fun SelfieVideoQualityCheckerView() {
    val viewModel: SelfieVideoViewModel2 = viewModel()

    // Keyed on Unit, so the coroutine starts once when the screen enters composition and is not
    // restarted on recomposition; it runs in the effect's scope and is cancelled when the screen
    // leaves.
    LaunchedEffect(Unit) { SelfieVideoSubmitCoroutine(viewModel)(this) }
    val state = viewModel.uiState.value
    // Precondition: the composition must be hosted by an Activity, otherwise this cast throws.
    val context = LocalContext.current as Activity

    val screenData = state.data as SelfieVideoQualityCheckerViewData?
    val submitState = screenData?.submitState ?: VideoStartingState
    val isLoading = submitState is UploadingState
    val isSuccess = submitState is SuccessState
    val isRecording = submitState is VideoStartingState

    // System back is intercepted only while in the starting state; during upload or after success
    // the default back behaviour applies.
    BackHandler(
        enabled = isRecording,
        onBack = ViewModelDispatchAction(viewModel)
    )

    when {
        // Nothing but the spinner is shown until the view model publishes data.
        state.data == null -> {
            CenteredLoadingIndicator()
        }

        else -> {
            val topBarTitle = stringResource(R.string.cc_doc_confirmation_title)

            // The confirm button is disabled while uploading or after success, so a second submit
            // cannot start; during upload it also shows its loading state.
            val mainActionButton = ButtonSettings(
                buttonTextResId = R.string.cc_selfie_video_quality_checker_main_action_button_text,
                enabled = !isLoading && !isSuccess,
                isLoading = isLoading,
                onClick = ConfirmCaptureAction(isLoading, isSuccess, viewModel, context)
            )

            // The secondary button is enabled only in the starting state.
            val secondaryActionButton = ButtonSettings(
                buttonTextResId = R.string.cc_selfie_video_quality_checker_secondary_action_button_text,
                enabled = isRecording,
                onClick = ConditionalCameraStopAction(isRecording)
            )

            UserActionScreenView(
                topBarTitle,
                onClick = ConditionalDispatchAction(isRecording, viewModel),
                leadingContent = { UserActionScreenSingleton(this) },
                trailingContent = SelfieVideoQualityCheckerContentLambda(
                    state,
                    isRecording
                ),
                visible = state.showBottomLogo,
                primaryButton = mainActionButton,
                secondaryButton = secondaryActionButton,
                action = state.document
            )
        }
    }
}

@Composable
internal fun VideoView(
    data: SelfieVideoQualityCheckerViewData?,
    isRecording: Boolean
) {
    val videoUri = data?.videoFileUri
    val chunks = data?.challengesTimeList
    // Held in Compose state, so each write from the frame listener recomposes the overlay.
    val actionChallenge = remember { mutableStateOf<Challenge?>(null) }
    val context = LocalContext.current

    val backgroundColor = AppShapes.backgroundColor()

    // Keyed on videoUri, so a new player is built only when the URI changes; the listener keeps
    // the chunks list captured when this player was built.
    val exoPlayer = remember(videoUri) {
        ExoPlayer.Builder(context).build().apply {
            val mediaItem = MediaItem.Builder()
                .setUri(videoUri)
                .build()

            setMediaItem(mediaItem)
            prepare()

            // The first listener argument is the frame presentation time in microseconds, and
            // dividing by 1000 gives milliseconds. Example: with chunks (A, 2000) and (B, 5000), a
            // frame at 3_000_000 keeps only B and shows it. At 1_000_000 both are kept and A, the
            // smaller end, wins. Past 5000 ms nothing is kept and the overlay is hidden.
            setVideoFrameMetadataListener { time: Long, _, _, _ ->
                // Shows the challenge with the nearest end time (ms) still ahead of the current frame
                actionChallenge.value = chunks
                    ?.filter { it.second > time / 1000 }
                    ?.minWithOrNull { left, right -> left.second.compareTo(right.second) }
                    ?.first
            }
        }
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = SpacingSize.ExtraLarge.value.dp,
                end = 0.dp,
                bottom = SpacingSize.Large.value.dp
            ),
        contentAlignment = Alignment.Center
    ) {

        // The constraint's maximum height is converted to pixels with the current density before
        // being handed to VideoContainer.
        val maxHeightPx = with(LocalDensity.current) {
            this@BoxWithConstraints.maxHeight.toPx()
        }
        VideoContainer(
            exoPlayer = exoPlayer,
            backgroundColor = backgroundColor,
            maxHeightPx = maxHeightPx,
            currentChallenge = actionChallenge.value,
            isRecording = isRecording
        )
    }
}

@Composable
internal fun InfoSection() {
    // Both items are composable lambdas, so AnimatedColumn decides when and how each is composed.
    val sections = listOf<@Composable () -> Unit>(
        { BordersInfoItemSingleton() },
        { UserInfoItemSingleton() }
    )

    AnimatedColumn(
        content = sections,
    )
}

@Composable
internal fun VideoContainer(
    exoPlayer: ExoPlayer,
    backgroundColor: ULong,
    maxHeightPx: Float,
    currentChallenge: Challenge?,
    isRecording: Boolean
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeightPx.dp),
        contentAlignment = Alignment.Center
    ) {
        // Video Player
        AndroidView(
            factory = PlayerViewFactory(context, backgroundColor, exoPlayer),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeightPx.dp)
        )

        // onDispose runs when the container leaves composition or a different player instance is
        // passed in, handing the old player to PlayerDisposableEffect.
        DisposableEffect(exoPlayer) {
            onDispose { PlayerDisposableEffect(exoPlayer) }
        }
        // Challenge overlay
        if (currentChallenge != null) {
            val bgColor = MaterialTheme.getLocalSdkColors().background

            // Voice challenges show instructions plus their words, head-turn actions fill a shared
            // template with a left or right string, and any other Challenge subtype gets an empty
            // caption.
            val description = when (currentChallenge) {
                is VoiceChallenge -> currentChallenge.toDescription()
                is ActionChallenge -> when (currentChallenge.action) {
                    com.gallerex.sdk.domain.model.ChallengeAction.TURN_HEAD_LEFT ->
                        stringResource(
                            R.string.cc_challenge_turn_template,
                            stringResource(R.string.cc_challenge_turn_left)
                        )

                    com.gallerex.sdk.domain.model.ChallengeAction.TURN_HEAD_RIGHT ->
                        stringResource(
                            R.string.cc_challenge_turn_template,
                            stringResource(R.string.cc_challenge_turn_right)
                        )
                }
                else -> ""
            }

            // Aligned to the bottom of the Box, so the caption sits on top of the player view with
            // the SDK background colour behind the text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(IntrinsicSize.Min)
                    .background(bgColor)
                    .padding(SpacingSize.Medium.value.dp),
                text = description,
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.getLocalSdkColors().textColor,
                textAlign = TextAlign.Center,
            )
        }
        // Drawn last, so it lies above both the player and the caption; it is enabled only in the
        // starting state.
        PlaybackToggleOverlay(
            player = exoPlayer,
            modifier = Modifier.align(Alignment.Center),
            enabled = isRecording
        )
    }
}

/**
 * Instruction text, a newline, then the words joined with dashes: words 3, 7 and 1 give
 * instructions followed by "3-7-1". An empty list leaves the text followed by a newline only.
 */
@Composable
internal fun VoiceChallenge.toDescription() = stringResource(
    R.string.cc_challenge_digit_instructions
) + "\n" + this.wordsList.joinToString("-")
