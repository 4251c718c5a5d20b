// Stand-in for ML Kit face detection (not served): one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import java.util.List;

/**
 * Has no head angles or classification probabilities, unlike ML Kit's Face.
 */
public class Face {
    private final Rect boundingBox;
    private final List<FaceLandmark> landmarks;

    public Face(Rect boundingBox, List<FaceLandmark> landmarks) { this.boundingBox = boundingBox; this.landmarks = landmarks; }

    public Rect getBoundingBox() { return boundingBox; }
    public List<FaceLandmark> getAllLandmarks() { return landmarks; }
}
