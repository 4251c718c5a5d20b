// Stand-in for MediaPipe Tasks (not served): the listener a live-stream task reports results to.
package com.google.mediapipe.tasks.core;

public interface OutputHandler {
    interface ResultListener<OutputT, InputT> { void run(OutputT result, InputT input); }
}
