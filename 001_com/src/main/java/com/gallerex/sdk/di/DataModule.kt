/*
 * Builds the data layer's network sources and their shared authorization store as singletons.
 * Kotlin initializes every property of this object in declaration order on the first access to any
 * one of them. Reading localStore alone, as the eID factory does, therefore also creates every
 * HTTP client below. All sources except kycApi and configSource receive localStore.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.analytics.service.AnalyticsService
import com.gallerex.sdk.data.ApiClient
import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.remote.AadhaarOtpApi
import com.gallerex.sdk.data.remote.AddressApi
import com.gallerex.sdk.data.remote.ConfigRemoteSource
import com.gallerex.sdk.data.remote.ConsentRemoteSource
import com.gallerex.sdk.data.remote.DocumentRemoteSource
import com.gallerex.sdk.data.remote.EidRemoteSource
import com.gallerex.sdk.data.remote.HttpClientHolder
import com.gallerex.sdk.data.remote.IdentityRemoteSource
import com.gallerex.sdk.data.remote.OtpApi
import com.gallerex.sdk.data.remote.SelfiePhotoApi
import com.gallerex.sdk.data.remote.SelfieRemoteSource
import com.gallerex.sdk.data.remote.SelfieVideoApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android

/**
 * Manual DI providers for data-layer dependencies.
 *
 * Each remote source gets its own Android-engine [HttpClient] set up by [HttpClientConfigurer].
 */
internal object DataModule {

    /**
     * Wraps a bare client in the holder with no authorization store, unlike most sources below.
     */
    val kycApi: HttpClientHolder =
        HttpClientHolder(
            HttpClient(Android.create(), HttpClientConfigurer),
        )

    /** Shared store passed to the remote sources and the eID use cases. */
    val localStore: AuthorizationStore =
        AuthorizationStore()

    /**
     * localStore must stay declared above this and every later property. Initialization runs top
     * to bottom, so moving it lower would pass these constructors a store that is still null.
     */
    val sessionClient: ApiClient =
        ApiClient(
            HttpClient(Android.create(), HttpClientConfigurer),
            localStore,
        )

    val documentSource: DocumentRemoteSource =
        DocumentRemoteSource(
            HttpClient(Android.create(), HttpClientConfigurer),
            localStore,
        )

    /**
     * Takes only a client, with no authorization store, so it does not share the state held in
     * localStore.
     */
    val configSource: ConfigRemoteSource =
        ConfigRemoteSource(HttpClient(Android.create(), HttpClientConfigurer))

    val addressSource: AddressApi =
        AddressApi(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    val selfieSource: SelfieRemoteSource =
        SelfieRemoteSource(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    // EID
    val eidSource: EidRemoteSource =
        EidRemoteSource(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    // PHOTO
    val uploadSource: SelfiePhotoApi =
        SelfiePhotoApi(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    val verificationSource: SelfieVideoApi =
        SelfieVideoApi(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    val customerSource: AadhaarOtpApi =
        AadhaarOtpApi(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    val resultSource: OtpApi =
        OtpApi(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    val consentSource: ConsentRemoteSource =
        ConsentRemoteSource(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    val identitySource: IdentityRemoteSource =
        IdentityRemoteSource(HttpClient(Android.create(), HttpClientConfigurer), localStore)

    /**
     * Analytics is given the same single AuthorizationStore instance as the remote sources, not a
     * separate one.
     */
    val analyticsService: AnalyticsService =
        AnalyticsService(
            HttpClient(Android.create(), HttpClientConfigurer),
            localStore,
        )
}
