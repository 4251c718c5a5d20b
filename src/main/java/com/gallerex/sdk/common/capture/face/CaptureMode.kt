package com.gallerex.sdk.common.capture.face

/** Whether face capture is assisted by detection or left to the shutter. */
enum class CaptureMode { ASSISTED, MANUAL }
