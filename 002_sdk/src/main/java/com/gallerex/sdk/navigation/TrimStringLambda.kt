/*
 * Trims its argument; a null input throws NullPointerException because of !!.
 */
package com.gallerex.sdk.navigation

val decodeMapper: (String?) -> String = { it!!.trim() }
