package com.gallerex.sdk.data.remote.model.response

fun CountryConfigResponse.toMap(): Map<String, CountryConfig> {
    // "default" goes first; all other country codes are upper-cased
    return buildMap {
        countries["default"]?.let { this["default"] = it }

        // Two keys that match once upper-cased share one entry, and the later one in iteration
        // order wins.
        for ((key, value) in countries) {
            if (key != "default") {
                this[key.uppercase()] = value
            }
        }
    }
}
