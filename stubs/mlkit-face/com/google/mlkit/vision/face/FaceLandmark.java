// Stand-in for ML Kit face detection (not served): a landmark point of a detected face.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    public static final int MOUTH_BOTTOM = 0, LEFT_CHEEK = 1, LEFT_EAR = 3, LEFT_EYE = 4, NOSE_BASE = 6,
            RIGHT_CHEEK = 7, RIGHT_EAR = 9, RIGHT_EYE = 10;
    private final int type;
    private final PointF position;

    FaceLandmark(int type, PointF position) { this.type = type; this.position = position; }

    public int getLandmarkType() { return type; }
    public PointF getPosition() { return position; }
}
