package com.gallerex.sdk.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url

/**
 * The setting that points the SDK's requests at a backend on this machine (the replacement server in
 * stubs/server): with the system property `gallerex.backend.url` set, every request keeps its path and
 * goes to that scheme, host and port. Without it the URLs in the code stay as they are.
 */
internal fun HttpClientConfig<*>.installLocalBackend() {
    val backend = System.getProperty("gallerex.backend.url") ?: return
    val local = Url(backend)
    install(createClientPlugin("LocalBackend") {
        onRequest { request, _ ->
            request.url.protocol = local.protocol
            request.url.host = local.host
            request.url.port = local.port
        }
    })
}
