package com.gallerex.sdk.presentation.common.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.gallerex.sdk.domain.usecase.common.CaptureUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

/**
 * Only the two selfie modes use the front camera; every document mode uses the back one.
 */
private fun ScannerMode.cameraSelector(): CameraSelector =
    if (this == ScannerMode.SELFIE_PHOTO || this == ScannerMode.SELFIE_VIDEO) CameraSelector.DEFAULT_FRONT_CAMERA
    else CameraSelector.DEFAULT_BACK_CAMERA

/**
 * Binds preview, frame analysis ([analyzer]) and the subclass's capture use case to the camera
 * [cameraViewMode] needs (front for selfies, back otherwise).
 */
abstract class CameraPreviewHandler(val cameraViewMode: ScannerMode, private val analyzer: ImageAnalysis.Analyzer) {
    /**
     * Kept so analysis can be paused and resumed without binding the camera again.
     */
    private var imageAnalysis: ImageAnalysis? = null
    private var context: Context? = null

    abstract fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase

    /** Manual or automatic capture trigger. */
    open fun onTriggered() {}

    /** Stops frame analysis and triggers the capture. */
    open fun stopAnalysis() {
        pauseAnalysis()
        onTriggered()
    }

    /** Stops frame analysis only. */
    fun pauseAnalysis() {
        // Only frame delivery stops; the preview and capture use case stay bound.
        imageAnalysis?.clearAnalyzer()
    }

    /** Sets the analyzer again after [stopAnalysis], so frames are analysed anew (retake). */
    open fun resumeAnalysis() {
        // Before startCamera sets the context, resuming does nothing.
        val ctx = context ?: return
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(ctx), analyzer)
    }

    suspend fun startCamera(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        context = previewView.context
        val provider = ProcessCameraProvider.getInstance(previewView.context).await()
        val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
        // Frames arriving while the analyzer is busy are dropped, so each analysis sees the newest
        // frame.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(ContextCompat.getMainExecutor(previewView.context), analyzer) }
        imageAnalysis = analysis
        // Releases use cases bound by an earlier start, so a restart or camera switch does not add
        // to them.
        provider.unbindAll()
        // createPreviewUseCase is called on every start, so each binding gets a new capture use
        // case.
        provider.bindToLifecycle(lifecycleOwner, cameraViewMode.cameraSelector(), preview, analysis, createPreviewUseCase(previewView).getUseCase())
    }

    fun bindPreview(previewView: PreviewView, scope: CoroutineScope, lifecycleOwner: LifecycleOwner) {
        // Cancelling the scope before the provider is ready leaves the camera unbound.
        scope.launch { startCamera(previewView, lifecycleOwner) }
    }
}

typealias ScannerMediator = CameraPreviewHandler

/** Shutter button action: triggers the handler's capture. */
class CameraRetryAction(private val handler: CameraPreviewHandler) : () -> Unit {
    override fun invoke() = handler.onTriggered()
}

/** Record button action: stops frame analysis and triggers the handler's capture. */
class CameraStopAction(private val handler: CameraPreviewHandler) : () -> Unit {
    override fun invoke() = handler.stopAnalysis()
}

/** Retake action: analysis starts again on the same camera. */
class CameraResetAction(private val handler: CameraPreviewHandler) : () -> Unit {
    override fun invoke() = handler.resumeAnalysis()
}

/** True when the camera [scannerMode] uses reports a LIMITED, FULL or LEVEL_3 hardware level. */
suspend fun hasSupportedCamera(context: Context, scannerMode: ScannerMode): Boolean {
    val provider = ProcessCameraProvider.getInstance(context).await()
    // No camera matching the mode's selector gives false.
    val info = scannerMode.cameraSelector().filter(provider.availableCameraInfos).firstOrNull() ?: return false
    // LEGACY and any level not listed give false.
    return when (Camera2CameraInfo.from(info).getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)) {
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> true
        else -> false
    }
}

object CameraSupport {
    suspend fun hasSupportedCamera(context: Context, scannerMode: ScannerMode): Boolean =
        com.gallerex.sdk.presentation.common.camera.hasSupportedCamera(context, scannerMode)
}
