package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.theme.ThemeColors2

/** The selfie photo camera route: live camera with face analysis, then the quality checker. */
@Composable
fun SelfiePhotoCameraView() {
    val viewModel: SelfiePhotoViewModel = viewModel()
    // Keyed on Unit, so the camera start runs once per entry into composition.
    LaunchedEffect(Unit) { SelfieCameraStartLambda(viewModel)(this) }
    val state = viewModel.state.value
    // The ULong is taken as Compose's packed colour value, not as an ARGB int. Bar text is white
    // and the footer is black.
    ScreenView(
        screenTitle = stringResource(R.string.cc_selfie),
        bottomLogoState = state.documentModel,
        enabled = state.showBottomLogo,
        hasScrollableContent = true,
        topBarTextColor = androidx.compose.ui.graphics.Color(ThemeColors2.white.toULong()),
        footerColor = androidx.compose.ui.graphics.Color(ThemeColors2.black.toULong()),
        onBackPressedCallback = CameraBackReference(viewModel),
        content = { SelfieCameraContent(state.data as SelfiePhotoCameraViewData?, state, viewModel) },
    )
}

/** Route 24's content under the name 001's navigation calls it. */
@Composable
fun SelfieScreen() = SelfiePhotoCameraView()
