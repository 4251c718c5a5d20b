// Stand-in for MediaPipe Tasks (not served): a landmark in image-relative coordinates.
package com.google.mediapipe.tasks.components.containers;

public class NormalizedLandmark {
    /**
     * Has no z coordinate, unlike MediaPipe's landmark.
     */
    private final float x, y;

    public NormalizedLandmark(float x, float y) { this.x = x; this.y = y; }

    public float x() { return x; }
    public float y() { return y; }
}
