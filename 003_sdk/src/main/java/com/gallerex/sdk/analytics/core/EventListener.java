/*
 * Declares an interface with no members; DefaultEventListener implements it.
 */
package com.gallerex.sdk.analytics.core;

public interface EventListener {
}
