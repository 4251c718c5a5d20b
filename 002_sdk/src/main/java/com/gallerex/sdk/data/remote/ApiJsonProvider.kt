/*
 * Provides one shared Json configuration that ignores unknown keys, parses leniently and
 * pretty-prints output.
 */
package com.gallerex.sdk.data.remote

import kotlinx.serialization.json.Json

object ApiJsonProvider {
    private val JSON = Json {
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = true
    }

    fun getJson(): Json {
        return JSON
    }
}
