package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.gallerex.sdk.common.capture.ErrorMessageMapper
import com.gallerex.sdk.presentation.common.camera.ScannerMediator
import com.gallerex.sdk.utils.resolveActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows [content] unless the [ScannerMediator] reports that the camera is not working; in that
 * case a terminal error screen is shown whose action ends the flow.
 */
@Composable
fun CameraBindGate(
  scannerMediator: ScannerMediator?,
  content: @Composable () -> Unit,
) {
  // Without a mediator no camera failure can be reported, so the content is shown.
    val emptyFailFlow = remember { MutableStateFlow(false) }
    // The fallback flow is remembered so the same always-false flow is collected across
    // recompositions.
    val cameraFailFlow = scannerMediator?.cameraNotWorking ?: emptyFailFlow
    val previewFailed by cameraFailFlow.collectAsState()
  if (previewFailed) {
      // The activity may be null, in which case the error action does nothing.
      val activity = LocalContext.current.resolveActivity()
      TerminalErrorScreen.show(
        ErrorMessageMapper.toErrorMessage(
          CAMERA_NOT_WORKING_NO_FALLBACK,
        ),
        CameraFailureAction(activity),
      )
  } else {
    content()
  }
}

/**
 * Key passed to the error mapper to select the message for a camera failure with no fallback.
 */
private const val CAMERA_NOT_WORKING_NO_FALLBACK = "CAMERA_NOT_WORKING_NO_FALLBACK"
