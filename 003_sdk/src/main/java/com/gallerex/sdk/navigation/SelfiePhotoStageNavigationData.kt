/*
 * Serializable navigation arguments for a selfie photo screen: the stage and its image source,
 * which is camera by default.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class SelfiePhotoStageNavigationData(
    val selfiePhoto: Stage.CustomStage.SelfiePhoto,
    val resultImageSource: ResultImageSource = ResultImageSource.CAMERA
) : SerializableScreen()
