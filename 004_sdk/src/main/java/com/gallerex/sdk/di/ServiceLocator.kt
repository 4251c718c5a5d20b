/*
 * Holds one instance of each network client for the SDK, all created eagerly the first time the
 * object is accessed. Every client gets its own Android-engine HttpClient configured by configKMM.
 * All clients except apiService and fileService also receive the one shared LocalDataStore. The
 * provider objects in this package read these properties to build repositories.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.analytics.service.AnalyticsClient
import com.gallerex.sdk.data.CacheClient
import com.gallerex.sdk.data.local.LocalDataStore
import com.gallerex.sdk.data.remote.ApiClient
import com.gallerex.sdk.data.remote.AddressClient
import com.gallerex.sdk.data.remote.BiometricClient
import com.gallerex.sdk.data.remote.ClientDataClient
import com.gallerex.sdk.data.remote.ConfigClient
import com.gallerex.sdk.data.remote.DocumentClient
import com.gallerex.sdk.data.remote.EidApi
import com.gallerex.sdk.data.remote.FileClient
import com.gallerex.sdk.data.remote.LivenessClient
import com.gallerex.sdk.data.remote.SessionClient
import com.gallerex.sdk.data.remote.UploadClient
import com.gallerex.sdk.data.remote.VerificationClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Central registry for all service clients.
 *
 * Every Ktor-based service gets its own [HttpClient], built with the Android
 * engine and the shared configuration lambda, so that the client configuration
 * lives in one place.
 */
object ServiceLocator {

    /**
     * Object properties initialize top to bottom, yet configKMM is usable here because it is a
     * getter with no backing field; turning it into a stored val declared below would hand null to
     * HttpClient during initialization.
     */
    val apiService: ApiClient =
        ApiClient(
            HttpClient(Android.create(), configKMM)
        )

    /**
     * Must stay above every client that takes it, because object properties initialize in order
     * and a client declared earlier would receive null.
     */
    val localDataSource: LocalDataStore = LocalDataStore()

    val cacheService: CacheClient =
        CacheClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val uploadService: UploadClient =
        UploadClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val fileService: FileClient =
        FileClient(
            HttpClient(Android.create(), configKMM)
        )

    val documentService: DocumentClient =
        DocumentClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val verificationService: VerificationClient =
        VerificationClient(
            HttpClient(Android.create(), configKMM), localDataSource
        )

    val clientService: ClientDataClient =
        ClientDataClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val sessionService: SessionClient =
        SessionClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val configService: ConfigClient =
        ConfigClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val profileService: EidApi =
        EidApi(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val addressService: AddressClient =
        AddressClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val biometricService: BiometricClient =
        BiometricClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    val livenessService: LivenessClient =
        LivenessClient(
            HttpClient(Android.create(), configKMM),
            localDataSource
        )

    /**
     * Fourteen HttpClients, each with its own engine, exist after first access, and none of them
     * is shared between clients.
     */
    val analyticsService: AnalyticsClient =
        AnalyticsClient(HttpClient(Android.create(), configKMM), localDataSource)

    /** Shared Ktor [HttpClient] configuration. */
    private val configKMM: HttpClientConfig<*>.() -> Unit
        get() = {
            install(ContentNegotiation) {
                // The getter returns a new lambda on every read, so each client installs its own
                // plugin instances.
                json(Json {
                    // Response fields that a model class does not declare are skipped instead of
                    // making decoding throw.
                    ignoreUnknownKeys = true
                })
            }

            install(Logging) {
                logger = Logger.DEFAULT
                // INFO logs the request method, URL and response status, but not headers or
                // bodies.
                level = LogLevel.INFO
            }

            // ensure timeout applied
            install(HttpTimeout) {
                // All three limits are 60000 ms, which is 60 seconds; the request limit bounds the
                // whole call, so a slow transfer still fails after one minute even while bytes
                // keep flowing.
                requestTimeoutMillis = 60000
                connectTimeoutMillis = 60000
                socketTimeoutMillis = 60000
            }
        }
}
