package com.gallerex.sdk.presentation.scanner

/** Guidance screen extra: whether picking an image from disk is offered next to the camera. */
data class ScannerConfig(@JvmField val isPickerEnabled: Boolean)
