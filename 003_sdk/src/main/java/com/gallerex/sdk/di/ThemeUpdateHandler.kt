package com.gallerex.sdk.di

import kotlinx.serialization.json.JsonObject

/**
 * Resolves a theme from a JSON payload and emits it through the theme event hub.
 */
internal object ThemeUpdateHandler : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        val hub = DependencyContainer.themeEventHub
        // tryEmit does not suspend; if the flow has no room the theme is dropped and the result is
        // not checked.
        hub.mutableEvents.tryEmit(hub.resolver.invoke(json))
    }
}
