/*
 * Holds two square int arrays of size times size, for example 64 giving 4096 each, and a mutable
 * frame counter.
 */
package com.gallerex.sdk.presentation.document.capture;

public final class FrameBuffer {
    public final int size;
    public final int[] pixels;
    public final int[] previousPixels;
    public int frameIndex;

    public FrameBuffer(int size) {
        this.size = size;
        this.pixels = new int[size * size];
        this.previousPixels = new int[size * size];
    }
}
