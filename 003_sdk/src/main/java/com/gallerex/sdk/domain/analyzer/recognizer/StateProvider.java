/*
 * Interface for any object that exposes its current RecognizerState.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public interface StateProvider {
    RecognizerState getState();
}
