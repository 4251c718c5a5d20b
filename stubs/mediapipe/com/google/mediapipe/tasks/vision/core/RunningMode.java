// Stand-in for MediaPipe Tasks (not served): how a vision task receives its images.
package com.google.mediapipe.tasks.vision.core;

public enum RunningMode { IMAGE, VIDEO, LIVE_STREAM }
