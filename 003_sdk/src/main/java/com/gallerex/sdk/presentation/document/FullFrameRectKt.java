/*
 * Holds one shared normalized rectangle that spans the whole frame, from 0 to 1 on both axes.
 */
package com.gallerex.sdk.presentation.document;

import com.gallerex.sdk.common.capture.NormalizedRect;

public abstract class FullFrameRectKt {
    public static final NormalizedRect fullFrame = new NormalizedRect(0.0f, 0.0f, 1.0f, 1.0f);
}
