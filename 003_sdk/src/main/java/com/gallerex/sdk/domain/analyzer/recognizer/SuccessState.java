/*
 * Stateless RecognizerState singleton, exposed through the shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class SuccessState extends RecognizerState {
    public static final SuccessState INSTANCE = new SuccessState();
}
