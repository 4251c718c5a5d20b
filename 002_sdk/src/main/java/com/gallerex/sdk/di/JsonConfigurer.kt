/*
 * Sets up Ktor content negotiation to use kotlinx JSON, building the Json instance from
 * JsonSettings.configure.
 */
package com.gallerex.sdk.di

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

object JsonConfigurer : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.json(Json(builderAction = JsonSettings.configure))
    }
}
