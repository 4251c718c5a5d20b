/*
 * Marker interface with no members, implemented by event types such as Trigger.
 */
package com.gallerex.sdk.common.capture;

public interface CaptureEvent2 {
}
