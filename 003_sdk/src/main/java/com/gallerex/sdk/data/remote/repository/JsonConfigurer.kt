/*
 * Makes a Json builder skip input keys the target classes don't declare.
 */
package com.gallerex.sdk.data.remote.repository

import kotlinx.serialization.json.JsonBuilder

internal val jsonConfigurer: (JsonBuilder) -> Unit = {
    it.ignoreUnknownKeys = true
}
