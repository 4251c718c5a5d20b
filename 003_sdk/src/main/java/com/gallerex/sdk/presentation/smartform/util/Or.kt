/*
 * Marker joining two conditions that Parser separated with NegateToken.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class Or(val l: Marker, val r: Marker) : Marker
