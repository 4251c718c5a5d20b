package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView

/** Guidance before the selfie video; start goes to the microphone or camera permission, or the scanner. */
@Composable
fun SelfieVideoCaptureGuidanceView() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel: SelfieVideoEntryViewModel = viewModel()
    // Keyed on Unit, this runs once each time the view enters composition, not on every
    // recomposition. The intro analytics are sent once per entry.
    LaunchedEffect(Unit) { VideoIntroAnalyticsLambda(viewModel)() }
    val state = viewModel.state.value
    UserActionScreenView(
        title = stringResource(R.string.cc_selfie_video_capture_guidance_screen_title),
        onClick = BackButtonClickReference(viewModel),
        leadingContent = { AspectRatioRestrictedContentPlaceholder(CaptureGuidanceImageLambda) },
        trailingContent = { CaptureGuidanceActionsLambda(); CaptureGuidanceSpeakerLambda(); CaptureGuidanceTimerLambda() },
        primaryButton = ButtonSettings(buttonTextResId = R.string.cc_start, onClick = NavigateToStageLambda(viewModel)),
        action = state.document,
        visible = state.isLoading,
    )
}

/** The guidance's main image, as CaptureGuidanceSecondLambda places it in a column. */
@Composable
internal fun MainImage() = CaptureGuidanceImageLambda()
