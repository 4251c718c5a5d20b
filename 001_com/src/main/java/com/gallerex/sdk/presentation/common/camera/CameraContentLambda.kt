/*
 * Wraps a fixed set of camera screen arguments in an object that is itself a parameterless
 * composable, so camera content can be passed wherever a @Composable () -> Unit slot is expected.
 * Each invoke forwards every captured value unchanged to CameraContent.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.domain.analyzer.recognizer.ImageAnalyzingResult
import com.gallerex.sdk.domain.usecase.common.CaptureResult2

/**
 * All values are captured once at construction, so changing any of them needs a new instance.
 */
internal class CameraContentLambda(
    private val modifier: Modifier,
    private val text: String,
    private val cameraHandler: CameraPreviewHandler?,
    private val analyzer: ImageAnalyzingResult?,
    private val selfieUseCase: CaptureResult2?,
    private val documentPhoto: Boolean,
    private val documentVideoStatic: Boolean,
    private val documentVideo: Boolean,
    private val autoCaptureEnabled: Boolean,
    private val onEvent: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CameraContent(
            modifier = modifier,
            text = text,
            cameraHandler = cameraHandler,
            analyzer = analyzer,
            selfieUseCase = selfieUseCase,
            documentPhoto = documentPhoto,
            documentVideoStatic = documentVideoStatic,
            documentVideo = documentVideo,
            autoCaptureEnabled = autoCaptureEnabled,
            onEvent = onEvent,
        )
    }
}
