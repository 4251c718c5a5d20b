package com.gallerex.sdk.navigation

/** The navigation-data base under its other names (003: NavigationData, 001: NavData). */
typealias NavigationData = SerializableDestination
/**
 * Both aliases name one type, so values pass between them freely.
 */
typealias NavData = SerializableDestination
