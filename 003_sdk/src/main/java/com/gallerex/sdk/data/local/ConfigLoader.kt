/*
 * Builds the eID endpoint and client-id settings in two stages. readLocalConfig reads four strings
 * from the app's manifest meta-data, and resolveConfig then overlays a fetched remote config field
 * by field. Wherever the remote value is missing or blank, the local value is kept. A failed
 * package lookup or a failed fetch is caught and treated as missing data, so it gives empty
 * strings or local values instead of an exception.
 */
package com.gallerex.sdk.data.local

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.gallerex.sdk.data.local.model.EidConfig

internal object ConfigLoader {

    // Reads the eID settings from the application's manifest meta-data.
    @JvmStatic
    fun readLocalConfig(context: Context): EidConfig {
        val appContext = context.applicationContext
        // A failed lookup gives a null bundle, which metaString turns into empty strings for every
        // key.
        val metaData: Bundle? = runCatching {
            appContext.packageManager
                .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                .metaData
        }.getOrNull()

        return EidConfig(
            criiptoBaseUrl = metaString(metaData, "com.gallerex.sdk.criipto.base_url"),
            criiptoClientId = metaString(metaData, "com.gallerex.sdk.criipto.client_id"),
            eidEasyEndPoint = metaString(metaData, "com.gallerex.sdk.eid_easy.base_url"),
            eidEasyClientId = metaString(metaData, "com.gallerex.sdk.eid_easy.client_id")
        )
    }

    suspend fun resolveConfig(
        localConfig: EidConfig,
        fetchAction: EidConfigFetchAction
    ): EidConfig {
        // If the fetch throws, the result is null, so every field falls back to localConfig.
        val remoteConfig = runCatching { fetchAction() }.getOrNull()

        return EidConfig(
            criiptoBaseUrl = pickOrFallback(remoteConfig?.iduDomain, localConfig.criiptoBaseUrl),
            criiptoClientId = pickOrFallback(remoteConfig?.iduClientId, localConfig.criiptoClientId),
            eidEasyEndPoint = pickOrFallback(remoteConfig?.eidDomain, localConfig.eidEasyEndPoint),
            eidEasyClientId = pickOrFallback(remoteConfig?.eidClientId, localConfig.eidEasyClientId)
        )
    }

    private fun metaString(metaData: Bundle?, key: String): String {
        return metaData?.getString(key)?.trim().orEmpty()
    }

    // Prefers the trimmed remote value; blank values fall back to the trimmed local one.
    private fun pickOrFallback(value: String?, fallback: String): String {
        // Example: for value "  " and fallback " a ", the remote value trims to empty, so the
        // result is "a". When both are blank, the result is "".
        return value?.trim().takeIf { !it.isNullOrEmpty() } ?: fallback.trim().takeIf { it.isNotEmpty() }.orEmpty()
    }
}
