package com.gallerex.sdk.presentation.common.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.gallerex.sdk.presentation.common.camera.CoordinatesStateSetter
import com.gallerex.sdk.presentation.common.camera.ScannerMediator

/**
 * Bare CameraX preview. The [ScannerMediator] is bound to the [PreviewView] once, only after the
 * view is attached and laid out and its viewport is available.
 *
 * @param onPreviewView Handed to the [PreviewView] factory.
 * @param onFeedLive Handed to the [PreviewView] factory.
 */
@Composable
fun BareCameraPreview(
  scannerMediator: ScannerMediator,
  onPreviewView: (PreviewView) -> Unit,
  onFeedLive: () -> Unit,
  modifier: Modifier,
) {
  // The scope is tied to this composition and is cancelled when it leaves.
  val scope = rememberCoroutineScope()
  val owner = LocalLifecycleOwner.current
  // Filled by the global positioning callback; the binder waits for it before binding.
  val layoutCoordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }
  // Remembered so the one-time bind survives recomposition; it is never reset here, so a new
  // PreviewView within the same composition is not rebound.
  val bindInProgress = remember { mutableStateOf(false) }

  AndroidView(
    factory = PreviewViewFactory(
      lifecycleOwner = owner,
      onViewCreated = onPreviewView,
      onStreamingCallback = onFeedLive
    ),
    modifier = modifier.onGloballyPositioned(remember { CoordinatesStateSetter(layoutCoordinatesState) }),
    update = PreviewViewBinder(
      scannerMediator = scannerMediator,
      scope = scope,
      owner = owner,
      bound = bindInProgress,
      layoutCoordinates = layoutCoordinatesState
    )
  )
}
