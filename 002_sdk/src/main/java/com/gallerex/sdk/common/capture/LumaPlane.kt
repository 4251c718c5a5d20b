/*
 * Pairs an image plane buffer with its width, height and strides.
 */
package com.gallerex.sdk.common.capture

import java.nio.ByteBuffer

internal data class LumaPlane(
  val buffer: ByteBuffer,
  val width: Int,
  val height: Int,
  val rowStride: Int,
  val pixelStride: Int
)
