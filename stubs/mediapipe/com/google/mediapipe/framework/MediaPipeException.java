// Stand-in for MediaPipe Tasks (not served): the error its native calls throw.
package com.google.mediapipe.framework;

public class MediaPipeException extends RuntimeException {
    /**
     * Drops statusCode, which MediaPipe's exception keeps.
     */
    public MediaPipeException(int statusCode, String message) { super(message); }
}
