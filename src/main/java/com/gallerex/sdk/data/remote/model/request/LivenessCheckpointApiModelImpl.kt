package com.gallerex.sdk.data.remote.model.request

/** One checkpoint of a liveness challenge as 003's selfie upload sends it (LivenessCheckpointApiModelSerializer). */
data class LivenessCheckpointApiModelImpl(val kind: String, val timestamp: Long, val faceAngle: FaceAngleApiModel)
