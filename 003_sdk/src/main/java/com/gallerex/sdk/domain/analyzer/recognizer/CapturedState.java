/*
 * Stateless RecognitionState singleton; code shares the one INSTANCE object.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class CapturedState extends RecognitionState {
    public static final CapturedState INSTANCE = new CapturedState();
}
