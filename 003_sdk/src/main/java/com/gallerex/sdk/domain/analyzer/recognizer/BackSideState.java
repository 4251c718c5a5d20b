/*
 * Stateless ScanState singleton, shared through its INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class BackSideState extends ScanState {
    public static final BackSideState INSTANCE = new BackSideState();
}
