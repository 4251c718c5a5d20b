/*
 * Stateless RecognizerState singleton, exposed through its shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class CancelledState extends RecognizerState {
    public static final CancelledState INSTANCE = new CancelledState();
}
