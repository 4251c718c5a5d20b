/*
 * Stateless RecognizerState singleton, exposed through the shared INSTANCE field.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class NoDocumentState extends RecognizerState {
    public static final NoDocumentState INSTANCE = new NoDocumentState();
}
