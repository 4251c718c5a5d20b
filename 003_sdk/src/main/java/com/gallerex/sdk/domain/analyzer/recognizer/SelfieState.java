/*
 * Stateless ScanState singleton, reached through its shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class SelfieState extends ScanState {
    public static final SelfieState INSTANCE = new SelfieState();
}
