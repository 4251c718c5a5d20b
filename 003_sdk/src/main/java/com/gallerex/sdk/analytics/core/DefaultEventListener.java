/*
 * Declares a concrete EventListener implementation that adds no members of its own.
 */
package com.gallerex.sdk.analytics.core;

public final class DefaultEventListener implements EventListener {
}
