/*
 * Applies Ktor HttpTimeout capability settings, giving both connecting and each whole request a
 * limit.
 */
package com.gallerex.sdk.di

import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration

object TimeoutConfigurer : (HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(configuration: HttpTimeoutCapabilityConfiguration) {
        configuration.apply {
            // Values are in milliseconds, so 30000L means 30 seconds.
            connectTimeoutMillis = 30000L
            requestTimeoutMillis = 30000L
        }
    }
}
