/*
 * Holds the latest and previous bitmaps plus an insertion-ordered, duplicate-free set of pending
 * frames.
 */
package com.gallerex.sdk.data.local.repository;

import android.graphics.Bitmap;

import java.util.LinkedHashSet;

public final class FrameBuffer {
    public Bitmap latestFrame;
    public Bitmap previousFrame;
    public final LinkedHashSet pendingFrames = new LinkedHashSet<>();
}
