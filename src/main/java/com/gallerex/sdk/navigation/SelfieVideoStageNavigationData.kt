package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class SelfieVideoStageNavigationData(val selfieVideo: Stage.CustomStage.SelfieVideo) : SerializableDestination()
