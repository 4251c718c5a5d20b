package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView

/** Guidance shown before the selfie photo capture; its one button opens the camera (or its permission screen). */
@Composable
fun SelfieCaptureGuidanceView() {
    val viewModel: SelfieStageViewModel = viewModel()
    // Keyed on the view model, so tracking runs once per instance, not on recomposition.
    LaunchedEffect(viewModel) { FaceIntroTracker(viewModel).track() }
    val state = viewModel.uiState.value
    // The back button goes to onBackButtonClick. The primary button opens the camera through
    // NavigateToCamera.
    UserActionScreenView(
        title = stringResource(R.string.cc_take_a_selfie),
        onClick = viewModel::onBackButtonClick,
        leadingContent = { AspectRatioRestrictedContentPlaceholder(MainImageGuidanceLambda) },
        trailingContent = { LightingGuidanceLambda(); FaceOvalGuidanceLambda() },
        primaryButton = ButtonSettings(buttonTextResId = R.string.cc_take_picture, onClick = NavigateToCamera(viewModel)),
        action = state.currentDocument,
        visible = state.isLoading,
    )
}

/** The guidance's image and info section, as 003's column lambdas place them. */
@Composable
internal fun MainImage() = MainImageGuidanceLambda()

/**
 * Draws the lighting guidance, then the face oval, in the same order as trailingContent. Keep the
 * two in step.
 */
@Composable
internal fun InfoSection() { LightingGuidanceLambda(); FaceOvalGuidanceLambda() }
