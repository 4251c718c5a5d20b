package com.gallerex.sdk.common.capture.video;

/** Marker for events of the clip capture sequence. */
public interface CaptureEvent {
}
