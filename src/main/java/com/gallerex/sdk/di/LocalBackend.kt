package com.gallerex.sdk.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * The setting that points the SDK's requests at a backend on this machine (the replacement server in
 * stubs/server): with the system property `gallerex.backend.url` set, every request keeps its path and
 * goes to that scheme, host and port. Without it the URLs in the code stay as they are.
 */
internal fun HttpClientConfig<*>.installLocalBackend() {
    install(createClientPlugin("LocalBackend") {
        onRequest { request, _ ->
            // Read per request: the SDK's clients are singletons that outlive one server (one test).
            val local = Url(System.getProperty("gallerex.backend.url") ?: return@onRequest)
            // Only scheme, host and port change. Path, query and headers stay, so the local server
            // must serve the same routes.
            request.url.protocol = local.protocol
            request.url.host = local.host
            request.url.port = local.port
        }
    })
}

/** The same setting for the Segment analytics client (its settings and upload requests). */
internal fun Analytics.Builder.installLocalBackend(): Analytics.Builder = connectionFactory(object : ConnectionFactory() {
    // URL.file is the path plus the query. Resolving it against the property's URL keeps the
    // property's scheme, host and port and replaces any path the property has.
    override fun openConnection(url: String): HttpURLConnection = super.openConnection(
        System.getProperty("gallerex.backend.url")?.let { URL(URL(it), URL(url).file).toString() } ?: url,
    )
})
