package com.gallerex.sdk.navigation

import kotlinx.serialization.Serializable

/** Where a stage's image comes from: the camera or the disk. */
@Serializable
enum class CaptureSource { CAMERA, DISK }

/**
 * ResultImageSource is the same enum; its values serialize by name.
 */
typealias ResultImageSource = CaptureSource
