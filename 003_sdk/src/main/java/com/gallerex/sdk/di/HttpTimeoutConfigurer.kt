package com.gallerex.sdk.di

import io.ktor.client.plugins.HttpTimeout

/**
 * Configures the Ktor [HttpTimeout] plugin with 30 000 ms connect and request timeouts.
 */
object HttpTimeoutConfigurer : Function1<HttpTimeout.HttpTimeoutCapabilityConfiguration, Unit> {
    /**
     * Both limits are 30 seconds. The request timeout covers the whole call, so large uploads must
     * finish within it. Socket timeout is left at the Ktor default.
     */
    override fun invoke(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        configuration.connectTimeoutMillis = 30_000L
        configuration.requestTimeoutMillis = 30_000L
    }
}
