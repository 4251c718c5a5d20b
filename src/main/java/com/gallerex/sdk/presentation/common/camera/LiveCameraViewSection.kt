package com.gallerex.sdk.presentation.common.camera

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.usecase.common.CaptureResult2
import com.gallerex.sdk.domain.usecase.common.RecordedFileState
import com.gallerex.sdk.presentation.common.composable.LaunchPermissionRequestLambda
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/** Live camera preview behind the camera permission (and the microphone's for selfie video, which records sound), with [text] over it; keeps the screen on while shown. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LiveCameraViewSection(
    modifier: Modifier,
    text: String?,
    scannerMediator: CameraPreviewHandler,
    imageAnalyzingResult: ImageAnalyzingResult,
    useCase: CaptureResult2?,
    showTorch: Boolean,
    showPreview: Boolean,
    enableFlash: Boolean,
    allowPermission: Boolean,
    onPermissionDismissed: () -> Unit,
) {
    val view = LocalView.current
    DisposableEffect(view) {
        // Restored when the section leaves the composition.
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
    val permissions = rememberMultiplePermissionsState(
        listOfNotNull(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO.takeIf { scannerMediator.cameraViewMode == ScannerMode.SELFIE_VIDEO })
    ) { results -> if (!results.values.all { it }) onPermissionDismissed() }
    if (!permissions.allPermissionsGranted) {
        // Requested once on entering the composition; nothing is drawn until every permission is
        // granted.
        LaunchedEffect(Unit) { LaunchPermissionRequestLambda(permissions)() }
        return
    }
    // Arguments go to parameters with other names, e.g. allowPermission as showMrzGuiOverlay; keep
    // this mapping when renaming either side.
    CameraPreview(
        modifier = modifier,
        scannerMediator = scannerMediator,
        imageAnalyzingResult = imageAnalyzingResult,
        captureResult = useCase as? RecordedFileState,
        defaultCameraIsUsed = showTorch,
        showCaptureButtonForSingleImageUseCase = showPreview,
        showCaptureButtonForVideoUseCase = enableFlash,
        showMrzGuiOverlay = allowPermission,
    )
    if (text != null) {
        // The text is drawn over the preview, 80 dp below the top.
        Box(Modifier.fillMaxWidth().padding(top = 80.dp), contentAlignment = Alignment.TopCenter) {
            Text(text, Modifier.padding(horizontal = 16.dp), color = Color.White, textAlign = TextAlign.Center)
        }
    }
}
