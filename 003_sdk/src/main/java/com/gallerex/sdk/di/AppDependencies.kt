/*
 * Holds the SDK's process-wide API clients as singletons, built eagerly in declaration order when
 * the object is first accessed. Every client gets its own Ktor HttpClient on the Android engine,
 * configured by HttpClientSetup. Most clients also share the one LocalSessionStore. The locale is
 * read from CaptureUiState on demand rather than captured once, so later locale changes still
 * reach RemoteClientConfig.
 */
package com.gallerex.sdk.di

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import com.gallerex.sdk.analytics.service.AnalyticsService
import com.gallerex.sdk.data.RemoteApiService
import com.gallerex.sdk.data.local.LocaleProvider
import com.gallerex.sdk.data.local.LocalSessionStore
import com.gallerex.sdk.data.remote.ApiConfig
import com.gallerex.sdk.data.remote.AddressApi
import com.gallerex.sdk.data.remote.ApiRequestContext
import com.gallerex.sdk.data.remote.BackendApi
import com.gallerex.sdk.data.remote.ComplianceApi
import com.gallerex.sdk.data.remote.DocumentsApi
import com.gallerex.sdk.data.remote.KtorClientHolder
import com.gallerex.sdk.data.remote.RemoteApi
import com.gallerex.sdk.data.remote.RemoteClientConfig
import com.gallerex.sdk.data.remote.RemoteDataSource2
import com.gallerex.sdk.data.remote.RemoteServiceApi
import com.gallerex.sdk.data.remote.UserConsentApiService
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import java.util.Locale

/**
 * Central registry for application-level dependencies.
 */
object AppDependencies {

    /**
     * A getter with no backing field, so each read returns whatever CaptureUiState.localeHolder
     * holds at that moment.
     */
    val currentLocale: Locale
        get() = CaptureUiState.localeHolder.value.locale

    val authApi: KtorClientHolder = KtorClientHolder(createHttpClient())

    /**
     * Must stay declared above every client that receives it. Object properties initialize top to
     * bottom, so a client declared earlier would be handed null here.
     */
    val localStorage: LocalSessionStore = LocalSessionStore()

    val dataRepository: RemoteApiService = RemoteApiService(createHttpClient(), localStorage)

    val documentsApi: DocumentsApi = DocumentsApi(createHttpClient(), localStorage)

    val userConsentApiService: UserConsentApiService = UserConsentApiService(createHttpClient())

    val addressApi: AddressApi = AddressApi(createHttpClient(), localStorage)

    val apiConfig: ApiConfig = ApiConfig(createHttpClient(), localStorage)

    val remoteDataSource: RemoteDataSource2 = RemoteDataSource2(createHttpClient(), localStorage)

    val remoteServiceApi: RemoteServiceApi = RemoteServiceApi(createHttpClient(), localStorage)

    val remoteClientConfig: RemoteClientConfig =
        RemoteClientConfig(createHttpClient(), localStorage, localeSupplier())

    val backendApi: BackendApi = BackendApi(createHttpClient(), localStorage)

    val complianceApi: ComplianceApi = ComplianceApi(createHttpClient(), localStorage)

    val apiRequestContext: ApiRequestContext = ApiRequestContext(createHttpClient(), localStorage)

    val remoteApi: RemoteApi = RemoteApi(createHttpClient(), localStorage)

    val analyticsService: AnalyticsService = AnalyticsService(createHttpClient(), localStorage)

    /**
     * Returns a provider that asks currentLocale on every getLocale call. Nothing is read when the
     * provider is created, so calling this during initialization for remoteClientConfig is fine.
     */
    fun localeSupplier(): LocaleProvider = object : LocaleProvider {
        override fun getLocale(): Locale = currentLocale
    }

    /**
     * Every call constructs a new client. The 14 clients above are therefore separate HttpClient
     * instances, each set up independently by HttpClientSetup.
     */
    private fun createHttpClient() = HttpClient(Android.create(), HttpClientSetup)
}
