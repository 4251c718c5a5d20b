/*
 * Bundles a session token, left null, with default display and build info providers that the event
 * factory reads.
 */
package com.gallerex.sdk.analytics.core

class SdkContext {
    val sessionToken: String? = null

    val displayInfo: EventMarker = DefaultEventMarker()
    val buildInfo: BuildInfo = DefaultBuildInfo()
}
