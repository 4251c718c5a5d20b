package com.gallerex.sdk.di

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

/**
 * Configures the Ktor [Logging] plugin with the SDK logger and `LogLevel.NONE`.
 */
object LoggingConfigurer : Function1<Logging.Config, Unit> {
    /**
     * The logger is set, but LogLevel.NONE means the Ktor plugin emits no HTTP log output. Raising
     * the level would start sending traffic to HttpLogger.
     */
    override fun invoke(config: Logging.Config) {
        config.logger = HttpLogger
        config.level = LogLevel.NONE
    }
}
