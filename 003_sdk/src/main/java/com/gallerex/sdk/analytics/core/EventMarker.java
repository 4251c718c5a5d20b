/*
 * Declares an interface with no members; DefaultEventMarker implements it.
 */
package com.gallerex.sdk.analytics.core;

public interface EventMarker {
}
