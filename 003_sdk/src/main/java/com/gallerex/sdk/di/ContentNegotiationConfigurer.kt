package com.gallerex.sdk.di

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Configures the Ktor [ContentNegotiation] plugin to use the default JSON
 * converter with a [Json] instance built by [JsonConfigurer].
 */
object ContentNegotiationConfigurer : Function1<ContentNegotiation.Config, Unit> {
    /**
     * Builds one Json instance per configuration call. This registers it for the application/json
     * content type, so other content types aren't converted by it.
     */
    override fun invoke(config: ContentNegotiation.Config) {
        config.json(Json(builderAction = JsonConfigurer))
    }
}
