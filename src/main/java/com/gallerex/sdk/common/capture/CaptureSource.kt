package com.gallerex.sdk.common.capture

/** Where the image on screen comes from: the live camera or a picked file. */
enum class CaptureSource { LIVE, GALLERY }
