package com.gallerex.sdk.analytics.core

/** 1.x names of the 003 marker types (AnalyticsDefaults / EventFactory). */
typealias TimeProvider = EventListener
typealias SystemTimeProvider = DefaultEventListener
typealias DisplayInfoProvider = EventMarker
typealias DisplayInfo = DefaultEventMarker
/**
 * DisplayInfoProvider and BuildInfoProvider are one type, so a single value serves both names.
 */
typealias BuildInfoProvider = EventMarker
typealias BuildInfo = DefaultEventMarker
typealias DefaultBuildInfo = DefaultEventMarker
