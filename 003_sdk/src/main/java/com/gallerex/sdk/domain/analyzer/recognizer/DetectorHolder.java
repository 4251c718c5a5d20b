/*
 * Keeps one detector, built lazily by a TextRecognizerFactory the first time it is read.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DetectorHolder extends RecognizerBase {
    public static final Lazy detector = LazyKt.lazy(new TextRecognizerFactory());
}
