/*
 * Stateless RecognitionState singleton, reached through its INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class FailedState extends RecognitionState {
    public static final FailedState INSTANCE = new FailedState();
}
