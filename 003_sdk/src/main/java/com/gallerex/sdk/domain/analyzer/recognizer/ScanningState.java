/*
 * Stateless RecognitionState singleton; callers share its INSTANCE object.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class ScanningState extends RecognitionState {
    public static final ScanningState INSTANCE = new ScanningState();
}
