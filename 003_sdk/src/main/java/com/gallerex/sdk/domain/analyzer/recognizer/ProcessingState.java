/*
 * Stateless RecognizerState singleton; callers share its one INSTANCE object.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class ProcessingState extends RecognizerState {
    public static final ProcessingState INSTANCE = new ProcessingState();
}
