package com.gallerex.sdk.presentation.common.camera

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.presentation.common.BaseViewModel

/** Base of the camera screens' view models. */
open class CameraViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle)

/**
 * Another name for CameraViewModel; both refer to one class.
 */
typealias BaseCameraViewModel = CameraViewModel
