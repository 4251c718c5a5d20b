/*
 * Serializable navigation payload that carries a selfie photo stage and its result image source,
 * which defaults to CaptureSource.CAMERA.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class SelfiePhotoStageNavigationData(
    val selfiePhoto: Stage.CustomStage.SelfiePhoto,
    val resultImageSource: CaptureSource = CaptureSource.CAMERA,
) : SerializableDestination()
