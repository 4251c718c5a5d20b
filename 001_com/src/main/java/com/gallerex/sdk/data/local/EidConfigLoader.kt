package com.gallerex.sdk.data.local

import android.content.Context
import android.content.pm.PackageManager
import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.data.remote.model.response.EidMetaConfigResponseModel

/**
 * Loads [EidConfig] from the application's manifest `<meta-data>` and merges it
 * with the remote meta config.
 */
internal object EidConfigLoader {

    /**
     * Reads the eID configuration from the manifest meta-data. Missing or blank
     * values become empty strings.
     */
    fun loadFromMetadata(context: Context): EidConfig {
        val appCtx = context.applicationContext
        // A failed package lookup, or an app with no meta-data, leaves meta null, so all four
        // fields become empty strings.
        val meta = runCatching {
            appCtx.packageManager
                .getApplicationInfo(appCtx.packageName, PackageManager.GET_META_DATA)
                .metaData
        }.getOrNull()

        // getString yields null for missing keys; a whitespace-only value trims to an empty
        // string.
        val criiptoBase = meta?.getString("com.gallerex.sdk.criipto.base_url")?.trim().orEmpty()
        val criiptoClient = meta?.getString("com.gallerex.sdk.criipto.client_id")?.trim().orEmpty()
        val iduBase = meta?.getString("com.gallerex.sdk.eid_easy.base_url")?.trim().orEmpty()
        val iduClient = meta?.getString("com.gallerex.sdk.eid_easy.client_id")?.trim().orEmpty()
        return EidConfig(
            criiptoBase, criiptoClient,
            iduBase, iduClient
        )
    }

    /**
     * Calls [remoteFetch], which returns an [EidMetaConfigResponseModel] or null,
     * and merges the result with [localConfig] (the manifest baseline).
     *
     * Non-blank remote values take precedence; if the remote fetch fails or
     * returns blank fields, the values in [localConfig] are used as fallbacks.
     *
     * Always returns a complete [EidConfig]; fields with no value are empty strings.
     */
    suspend fun resolveConfig(
        localConfig: EidConfig,
        remoteFetch: suspend () -> Any?
    ): EidConfig {
        // A thrown exception or a result of another type both give null, so every field falls back
        // to localConfig.
        val remote = runCatching {
            remoteFetch() as? EidMetaConfigResponseModel
        }.getOrNull()

        // Each field is trimmed, and blank counts as unset. For example, remote " " with local "
        // abc " gives "abc", and both blank gives "".
        val criiptoBase = remote?.iduDomain?.trim()?.takeIf { it.isNotEmpty() }
            ?: localConfig.criiptoBaseUrl.trim().takeIf { it.isNotEmpty() }
            ?: ""
        val criiptoClient = remote?.iduClientId?.trim()?.takeIf { it.isNotEmpty() }
            ?: localConfig.criiptoClientId.trim().takeIf { it.isNotEmpty() }
            ?: ""
        val iduBase = remote?.eidDomain?.trim()?.takeIf { it.isNotEmpty() }
            ?: localConfig.eidEasyBaseUrl.trim().takeIf { it.isNotEmpty() }
            ?: ""
        val iduClient = remote?.eidClientId?.trim()?.takeIf { it.isNotEmpty() }
            ?: localConfig.eidEasyClientId.trim().takeIf { it.isNotEmpty() }
            ?: ""

        // Every field is non-null here; an empty string means neither source supplied a value.
        return EidConfig(
            criiptoBaseUrl = criiptoBase,
            criiptoClientId = criiptoClient,
            eidEasyBaseUrl = iduBase,
            eidEasyClientId = iduClient
        )
    }
}
