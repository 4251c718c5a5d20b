/*
 * Renders the selfie video capture screen from the state of the view model that viewModel()
 * supplies. Capture starts once in a LaunchedEffect, and from then on the view model's uiState
 * drives what is drawn. When that state carries an error, ErrorMapper decides whether to hand a
 * ScreenError to showError, which shows an alert. The body comes from SelfieVideoCameraContent,
 * with the view model passed in as its submit handler.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.composable.ShowAlert
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.ThemeColors
import com.gallerex.sdk.presentation.video.components.VideoStageOverlaySurface

@Composable
internal fun SelfieVideoCameraView() {
    val videoViewModel: SelfieVideoViewModel = viewModel()

    // Keyed on the view model instance, so recomposition does not restart capture; it only runs
    // again if a different instance is returned.
    LaunchedEffect(videoViewModel) {
        VideoCaptureStartCoroutine(videoViewModel)(this)
    }

    val state = videoViewModel.uiState.value

    // Until the state holds SelfieVideoCameraViewData nothing is composed, and any error set
    // before then is not shown either.
    val data = state.data as SelfieVideoCameraViewData? ?: return

    state.error?.let { captureError ->
        val context = LocalContext.current as Activity
        // The safe cast turns an error that is not a ScreenError into null before ErrorMapper sees
        // it.
        ErrorMapper.showErrorIfNotDisplayable(captureError as? ScreenError, context)?.let { showError(it) }
    }

    ScreenView(
        screenTitle = stringResource(id = R.string.cc_camera_view_screen_title_video),
        bottomLogoState = state.bottomLogoState,
        enabled = state.showBottomLogo,
        hasScrollableContent = false,
        content = {
            val box = this; with(SelfieVideoCameraContent(
                uiState = data,
                stateHolder = state,
                onSubmit = videoViewModel
            )) { box.invoke() }
        },
        footerColor = ThemeColors.white,
        topBarTextColor = ThemeColors.black,
        onBackPressedCallback = { videoViewModel.onBackButtonClicked() },
    )
}

@Composable
fun showError(error: ScreenError) {
    // Only a ProcessingError gets its own title and message; every other ScreenError gets the
    // generic server error texts. Both alerts do nothing on dismiss.
    if (error is ProcessingError) {
        val context = LocalContext.current
        val (title, message) = ErrorLogger.getErrorTexts(error, context)
        ShowAlert(title, message) {}
    } else {
        ShowAlert(
            alertTitle = stringResource(id = R.string.cc_server_error_message),
            alertDescription = stringResource(id = R.string.cc_server_error_instruction),
            {}
        )
    }
}


@Composable
fun RecordingInProgressIndicator() {
    // The top padding is twice the ExtraLarge spacing, so the indicator sits lower than its left
    // inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = SpacingSize.Large.value.dp,
                top = SpacingSize.ExtraLarge.value.dp * 2
            ),
        contentAlignment = Alignment.TopStart
    ) {
        VideoStageOverlaySurface {
            RecordingIndicatorComposable()
        }
    }
}
