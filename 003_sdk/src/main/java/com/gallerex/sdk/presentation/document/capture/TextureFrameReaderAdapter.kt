/*
 * Exposes one shared CaptureCallback built from the readTextureFrame function reference.
 */
package com.gallerex.sdk.presentation.document.capture

internal object TextureFrameReaderAdapter {
    val callback = CaptureCallback(::readTextureFrame)
}
