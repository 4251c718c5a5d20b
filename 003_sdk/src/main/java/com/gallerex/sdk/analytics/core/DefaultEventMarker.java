/*
 * Declares a concrete EventMarker implementation that adds no members of its own.
 */
package com.gallerex.sdk.analytics.core;

public final class DefaultEventMarker implements EventMarker {
}
