/*
 * Shared JSON parser that skips unknown keys and accepts loosely formatted input.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.json.Json

internal val DesignTokensStoreJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
