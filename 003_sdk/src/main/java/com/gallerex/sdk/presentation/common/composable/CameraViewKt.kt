package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.domain.analyzer.recognizer.StateProvider
import com.gallerex.sdk.domain.usecase.common.PermissionStatus
import com.gallerex.sdk.presentation.common.camera.ScannerMediator
import com.gallerex.sdk.presentation.common.camera.renderLiveCameraView
import com.gallerex.sdk.presentation.proofofaddress.PermissionDismissCallback
import com.gallerex.sdk.presentation.theme.animatedScannerBackdropColor

/**
 * The backdrop color comes from an animated theme value, so it can change across recompositions.
 * The permissionStatus and isLoading parameters are forwarded to the camera view.
 */
@Composable
fun CameraView(
    message: String?,
    scannerMediator: ScannerMediator,
    imageAnalyzingResult: StateProvider,
    permissionStatus: PermissionStatus?,
    showScanner: Boolean,
    showFlash: Boolean,
    isLoading: Boolean,
    showHint: Boolean,
    onPermissionDismissed: PermissionDismissCallback
) = renderLiveCameraView(
    Modifier
        .fillMaxSize()
        .background(animatedScannerBackdropColor()),
    message,
    scannerMediator,
    imageAnalyzingResult,
    // permissionStatus and isLoading are forwarded as given
    permissionStatus,
    showScanner,
    showFlash,
    isLoading,
    showHint,
    onPermissionDismissed
)
