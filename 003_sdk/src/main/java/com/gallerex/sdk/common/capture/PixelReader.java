/*
 * Returns the unsigned byte at (x, y), or null when that index falls outside position..limit. The
 * index is the buffer position plus y row strides and x pixel strides.
 */
package com.gallerex.sdk.common.capture;

import java.nio.ByteBuffer;

public abstract class PixelReader {
    public static final Integer readPixel(ByteBuffer buffer, int x, int y, LumaPlane plane) {
        int base = buffer.position() + (y * plane.getRowStride());
        int index = base + (x * plane.getPixelStride());
        if (index >= buffer.limit() || buffer.position() > index) {
            return null;
        }
        return Integer.valueOf(buffer.get(index) & 255);
    }
}
