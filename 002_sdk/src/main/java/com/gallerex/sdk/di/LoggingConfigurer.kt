package com.gallerex.sdk.di

import com.gallerex.shaded.ktor.client.plugins.logging.LogLevel
import com.gallerex.shaded.ktor.client.plugins.logging.Logging.Config

object LoggingConfigurer : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.apply {
            logger = ComplyLogger.logger
            // Level NONE suppresses all HTTP logging even though ComplyLogger is attached; raising
            // it would log requests.
            level = LogLevel.NONE
        }
    }
}
