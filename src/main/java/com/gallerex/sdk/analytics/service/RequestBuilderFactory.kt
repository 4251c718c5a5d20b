package com.gallerex.sdk.analytics.service

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KType

object RequestBuilderFactory {
    /**
     * Each name builds a new builder, so settings on one request never reach another.
     */
    fun create(url: String) = HttpRequestBuilder().apply { url(url) }

    fun createBuilder(url: String) = create(url)

    fun createRequestBuilder(endpoint: String) = create(endpoint)
}

typealias RequestFactory = RequestBuilderFactory
typealias HttpRequestFactory = RequestBuilderFactory

object BodyTypeSetter {
    @OptIn(InternalAPI::class)
    fun set(type: Class<*>, reifiedType: Type, kotlinType: KType, builder: HttpRequestBuilder) {
        // Sets the body type by hand from types the caller already holds; writing bodyType
        // requires the InternalAPI opt-in.
        builder.bodyType = TypeInfo(type.kotlin, reifiedType, kotlinType)
    }
}
