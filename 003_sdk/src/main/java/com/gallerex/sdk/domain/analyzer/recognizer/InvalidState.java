/*
 * Stateless RecognizerState singleton; its data-free INSTANCE is shared by callers.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class InvalidState extends RecognizerState {
    public static final InvalidState INSTANCE = new InvalidState();
}
