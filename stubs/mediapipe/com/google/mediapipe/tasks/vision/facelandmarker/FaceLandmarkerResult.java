// Stand-in for MediaPipe Tasks (not served): the faces a face landmarker found in one frame.
package com.google.mediapipe.tasks.vision.facelandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import java.util.List;
import java.util.Optional;

public class FaceLandmarkerResult {
    private final List<List<NormalizedLandmark>> faceLandmarks;
    private final Optional<List<float[]>> matrixes;
    private final long timestampMs;

    FaceLandmarkerResult(List<List<NormalizedLandmark>> faceLandmarks, Optional<List<float[]>> matrixes, long timestampMs) {
        this.faceLandmarks = faceLandmarks;
        this.matrixes = matrixes;
        this.timestampMs = timestampMs;
    }

    public List<List<NormalizedLandmark>> faceLandmarks() { return faceLandmarks; }
    public Optional<List<float[]>> facialTransformationMatrixes() { return matrixes; }
    public long timestampMs() { return timestampMs; }
}
