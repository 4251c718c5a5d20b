package com.gallerex.sdk.domain.usecase.common

import androidx.camera.core.UseCase

/** A CameraX use case (photo or video capture) bound next to the preview and the analyzer. */
interface CaptureUseCase {
    /**
     * Returns the CameraX UseCase instance to pass to the camera binding.
     */
    fun getUseCase(): UseCase
}

/** Outcome of a capture use case (a photo, or a recording's state). */
interface CaptureResult2

typealias TakePictureResult = TakePictureUseCaseResult
