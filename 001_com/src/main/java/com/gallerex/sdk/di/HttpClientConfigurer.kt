/*
 * Configures a Ktor client with response validation, logging, JSON content negotiation, a local
 * backend hook and 30-second timeouts.
 */
package com.gallerex.sdk.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal object HttpClientConfigurer : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) = with(config) {
        // With expectSuccess set, Ktor throws a ResponseException for a non-2xx response instead
        // of returning it.
        expectSuccess = true

        install(Logging) {
            logger = ChunkedLogger()
            // At LogLevel.NONE, no messages reach ChunkedLogger.
            level = LogLevel.NONE
        }

        install(ContentNegotiation) {
            json(Json {
                prettyPrint = true
                // When encoding, null properties are left out and default values are written; when
                // decoding, unknown keys are skipped.
                explicitNulls = false
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults  = true
            })
        }

        installLocalBackend()

        install(HttpTimeout) {
            connectTimeoutMillis = 30_000
            requestTimeoutMillis = 30_000
        }
    }
}
