/*
 * Captures all nine CameraView arguments and replays them when invoked, so a camera screen can be
 * handed around as a composable that takes no parameters. Unlike CameraView itself, this class has
 * no defaults, so every argument must be supplied.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.usecase.common.CaptureResult2
import com.gallerex.sdk.presentation.common.camera.CameraPreviewHandler

@Suppress("unused")
class CameraViewLambda(
    private val text: String?,
    private val scannerMediator: CameraPreviewHandler,
    private val imageAnalyzingResult: ImageAnalyzingResult,
    private val useCase: CaptureResult2?,
    private val showTorch: Boolean,
    private val showPreview: Boolean,
    private val enableFlash: Boolean,
    private val allowPermission: Boolean,
    private val onPermissionDismissed: () -> Unit
) : @Composable () -> Unit by ({
    /**
     * The arguments are positional, so this order must match CameraView's parameter list exactly.
     */
    CameraView(
        text, scannerMediator, imageAnalyzingResult, useCase,
        showTorch, showPreview, enableFlash, allowPermission,
        onPermissionDismissed
    )
})
