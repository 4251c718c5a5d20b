/*
 * Stateless RecognitionState singleton, reached through its shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class IdleState extends RecognitionState {
    public static final IdleState INSTANCE = new IdleState();
}
