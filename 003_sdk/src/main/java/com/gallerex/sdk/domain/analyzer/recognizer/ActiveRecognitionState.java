/*
 * Abstract RecognitionState subtype that adds no members of its own.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public abstract class ActiveRecognitionState extends RecognitionState {
}
