// Stand-in for MediaPipe Tasks (not served): the face landmarker task. Its model runs in MediaPipe's native
// library, which no registry serves, so creating one fails as MediaPipe does when the model cannot be loaded.
package com.google.mediapipe.tasks.vision.facelandmarker;

import android.content.Context;
import com.google.mediapipe.framework.MediaPipeException;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.ErrorListener;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.vision.core.RunningMode;

public class FaceLandmarker implements AutoCloseable {
    private FaceLandmarker() {}

    public static FaceLandmarker createFromOptions(Context context, FaceLandmarkerOptions options) {
        throw new MediaPipeException(5, "Unable to load " + options.baseOptions.modelAssetPath + ": MediaPipe native library not available");
    }

    public void detectAsync(MPImage image, long timestampMs) {}

    @Override public void close() {}

    public static class FaceLandmarkerOptions {
        final BaseOptions baseOptions;

        private FaceLandmarkerOptions(BaseOptions baseOptions) { this.baseOptions = baseOptions; }

        public static Builder builder() { return new Builder(); }

        public static class Builder {
            private BaseOptions baseOptions;

            public Builder setBaseOptions(BaseOptions options) { baseOptions = options; return this; }
            /**
             * These setters ignore their arguments, and build() skips MediaPipe's check that
             * live-stream mode has a result listener.
             */
            public Builder setRunningMode(RunningMode mode) { return this; }
            public Builder setNumFaces(Integer numFaces) { return this; }
            public Builder setOutputFacialTransformationMatrixes(Boolean output) { return this; }
            public Builder setResultListener(OutputHandler.ResultListener<FaceLandmarkerResult, MPImage> listener) { return this; }
            public Builder setErrorListener(ErrorListener listener) { return this; }
            public FaceLandmarkerOptions build() { return new FaceLandmarkerOptions(baseOptions); }
        }
    }
}
