/*
 * Stateless RecognitionState singleton; callers share its one INSTANCE.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class TimeoutState extends RecognitionState {
    public static final TimeoutState INSTANCE = new TimeoutState();
}
