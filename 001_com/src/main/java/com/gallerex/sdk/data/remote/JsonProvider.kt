/*
 * Shared JSON settings: ignore unknown keys, accept lenient input, pretty-print output.
 */
package com.gallerex.sdk.data.remote

import kotlinx.serialization.json.Json

object JsonProvider {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = true
    }
}
