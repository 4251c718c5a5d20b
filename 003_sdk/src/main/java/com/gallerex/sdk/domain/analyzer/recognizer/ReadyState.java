/*
 * Stateless RecognizerState singleton, reached through its shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class ReadyState extends RecognizerState {
    public static final ReadyState INSTANCE = new ReadyState();
}
