/*
 * Stateless RecognizerState singleton, exposed through its shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class RetryState extends RecognizerState {
    public static final RetryState INSTANCE = new RetryState();
}
