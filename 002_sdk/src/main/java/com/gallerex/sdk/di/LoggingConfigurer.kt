/*
 * Sends Ktor client logging through ComplyLogger's logger, but level NONE means no requests are
 * logged.
 */
package com.gallerex.sdk.di

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging.Config

object LoggingConfigurer : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.apply {
            logger = ComplyLogger.logger
            level = LogLevel.NONE
        }
    }
}
