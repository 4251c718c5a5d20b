/*
 * Exposes a function that resolves a session theme from a JsonObject through DesignTokensStore.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.theme.DesignTokensStore
import kotlinx.serialization.json.JsonObject

internal object SessionThemeResolver {
    val instance = { json: JsonObject ->
        DesignTokensStore.resolveSessionTheme(sessions = json)
    }
}
