/*
 * Trims and upper-cases text, with null becoming an empty string.
 */
package com.gallerex.sdk.common.capture

internal fun normalizeUpper(value: String?): String = value?.trim()?.uppercase().orEmpty()
