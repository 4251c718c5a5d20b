/*
 * Renders the live camera screen by passing every argument unchanged to LiveCameraViewSection,
 * which fills the available space over a black background. CameraView keeps no state or logic of
 * its own. The optional text and useCase default to null, and enableFlash and allowPermission
 * default to false.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.usecase.common.CaptureResult2
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler
import com.gallerex.sdk.presentation.common.camera.LiveCameraViewSection
import com.gallerex.sdk.presentation.theme.ThemeColors2

@Composable
fun CameraView(
    text: String? = null,
    scannerMediator: CameraPreviewHandler,
    imageAnalyzingResult: ImageAnalyzingResult,
    useCase: CaptureResult2? = null,
    showTorch: Boolean,
    showPreview: Boolean,
    enableFlash: Boolean = false,
    allowPermission: Boolean = false,
    onPermissionDismissed: () -> Unit,
) {
    LiveCameraViewSection(
        modifier = Modifier
            .fillMaxSize()
            .background(color = androidx.compose.ui.graphics.Color(ThemeColors2.black.toULong())),
        text = text,
        scannerMediator = scannerMediator,
        imageAnalyzingResult = imageAnalyzingResult,
        useCase = useCase,
        showTorch = showTorch,
        showPreview = showPreview,
        enableFlash = enableFlash,
        allowPermission = allowPermission,
        onPermissionDismissed = onPermissionDismissed,
    )
}
