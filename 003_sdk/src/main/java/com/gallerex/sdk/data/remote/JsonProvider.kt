/*
 * Shares one Json setup that accepts unknown keys and lenient input.
 */
package com.gallerex.sdk.data.remote

import kotlinx.serialization.json.Json

val JSON: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    prettyPrint = true
}

/**
 * Returns the same shared instance on every call.
 */
fun getJson(): Json {
    return JSON
}
