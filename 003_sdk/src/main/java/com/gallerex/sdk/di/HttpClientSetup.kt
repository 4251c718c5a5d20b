/*
 * Applies the common settings to every HttpClient that AppDependencies creates. It installs
 * logging, content negotiation and timeouts, each configured by its own configurer object.
 */
package com.gallerex.sdk.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging

/**
 * Configures the Ktor HTTP client used by the SDK's API clients.
 */
internal object HttpClientSetup : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        with(config) {
            // Makes Ktor throw on non-2xx responses instead of returning them, so callers must
            // handle failures as exceptions.
            expectSuccess = true
            install(Logging, LoggingConfigurer)
            install(ContentNegotiation, ContentNegotiationConfigurer)
            install(HttpTimeout, HttpTimeoutConfigurer)
        }
    }
}
