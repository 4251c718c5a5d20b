/*
 * Maps a key–value pair to its string key and drops the value.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

object PairFirstMapper : (Pair<String, Any?>) -> String {
    override fun invoke(pair: Pair<String, Any?>): String = pair.first
}
