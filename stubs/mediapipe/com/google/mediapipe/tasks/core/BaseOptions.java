// Stand-in for MediaPipe Tasks (not served): where a task finds its model.
package com.google.mediapipe.tasks.core;

public class BaseOptions {
    public final String modelAssetPath;

    private BaseOptions(String modelAssetPath) { this.modelAssetPath = modelAssetPath; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String modelAssetPath;

        public Builder setModelAssetPath(String path) { modelAssetPath = path; return this; }
        public BaseOptions build() { return new BaseOptions(modelAssetPath); }
    }
}
