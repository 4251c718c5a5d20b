package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.disk.pickImageFromDisk
import com.gallerex.sdk.presentation.scanner.ScannerConfig

/** Capture guidance for the licence front or back: take a picture, or upload one when the scheme allows it. */
@Composable
fun ProofOfAddressScannerCaptureGuidanceView() {
    val viewModel: PoaCaptureViewModel = viewModel()
    // The launcher is created before the early return, so it is registered on every composition,
    // whatever the data.
    val launcher = pickImageFromDisk(DiskImageLoadLambda(viewModel))
    val screenState = viewModel.uiState.value
    // Until the data is a ScannerConfig, the function returns and nothing is drawn.
    val scannerConfig = screenState.data as? ScannerConfig ?: return
    // The arguments are positional, so their order must match UserActionScreenView's parameter
    // list.
    UserActionScreenView(
        stringResource(R.string.cc_document_capture_guidance_screen_title),
        BackButtonClickRef(viewModel),
        { ProofOfAddressCaptureMainImage() },
        { ProofOfAddressCaptureInfoSection() },
        false,
        ButtonSettings(buttonTextResId = R.string.cc_take_picture, onClick = CameraCaptureLambda(viewModel)),
        if (scannerConfig.isPickerEnabled) {
            ButtonSettings(buttonTextResId = R.string.cc_place_holder, onClick = UploadImageLambda(viewModel, launcher))
        } else null,
        screenState.currentDocument,
        screenState.isLoading,
        false,
        false,
        true,
    )
}

@Composable
internal fun ProofOfAddressCaptureMainImage() {
    AspectRatioRestrictedContentPlaceholder {
        Image(painterResource(R.drawable.document_capture_guidance_main_image), stringResource(R.string.cc_document_capture_guidance_main_image_content_description))
    }
}

@Composable
internal fun ProofOfAddressCaptureInfoSection() {
    // The rows appear in this list's order: document, glare, blur, cutoff.
    AnimatedColumn(content = listOf(documentInfoItemLambda, glareInfoItemLambda, blurInfoItemLambda, cutoffInfoItemLambda))
}
