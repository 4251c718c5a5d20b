// Stand-in for MediaPipe Tasks (not served): the listener a live-stream task reports errors to.
package com.google.mediapipe.tasks.core;

public interface ErrorListener { void onError(RuntimeException e); }
