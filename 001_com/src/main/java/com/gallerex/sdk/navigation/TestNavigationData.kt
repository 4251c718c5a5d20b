/*
 * Serializable navigation payload carrying a single string value as a SerializableDestination.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TestNavigationData(val data: String) : SerializableDestination()
