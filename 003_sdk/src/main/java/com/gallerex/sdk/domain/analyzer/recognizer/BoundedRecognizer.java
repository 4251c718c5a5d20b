/*
 * Abstract base whose subclasses report their region as an android Rect.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

import android.graphics.Rect;

public abstract class BoundedRecognizer {
    public abstract Rect getBounds();
}
