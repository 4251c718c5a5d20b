/*
 * Turns a JSON string kept in a SavedStateHandle back into a route object. Each decoder reads the
 * argument and may percent-decode it first. It then tries its deserializers or candidate strings
 * in order, returns the first that parses and logs each failure. If none parses, it throws
 * NoSuchElementException. A missing argument fails earlier, with IllegalStateException from
 * checkNotNull.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.NoSuchElementException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

object NavDataDecoder {

    fun getData(
        savedStateHandle: SavedStateHandle,
        vararg deserializers: DeserializationStrategy<NavRoute>
    ): NavRoute = parseData(savedStateHandle, *deserializers)

    fun parseData(
        savedStateHandle: SavedStateHandle,
        vararg deserializers: DeserializationStrategy<NavRoute>
    ): NavRoute {
        val navData = checkNotNull(savedStateHandle.get<String>("nav_data"))
        // Order matters, because the first deserializer that decodes without error wins.
        for (deserializer in deserializers) {
            try {
                // Catching RuntimeException covers SerializationException, which is an
                // IllegalArgumentException.
                return Json.decodeFromString(deserializer, navData)
            } catch (e: RuntimeException) {
                Log.d("NavData", "getData: $e")
            }
        }
        throw NoSuchElementException("Can't parse nav data.")
    }

    fun getSmartFormData(savedStateHandle: SavedStateHandle, name: String): SmartFormNavigationData {
        val navData = checkNotNull(savedStateHandle.get<String>(name))
        // The raw string is tried before its percent-decoded form. distinct() drops a repeated
        // candidate, such as when the argument has no escapes and Uri.decode returns it unchanged,
        // so the same text is not parsed twice.
        val candidates = sequenceOf(navData, Uri.decode(navData))
            .map(SmartFormCandidateMapper)
            .filter(SmartFormCandidateFilter)
            .distinct()

        for (candidate in candidates) {
            try {
                return Json.decodeFromString(SmartFormNavigationData.serializer(), candidate)
            } catch (e: RuntimeException) {
                Log.d("NavData", "getSmartFormData: $e")
            }
        }
        throw NoSuchElementException("Can't parse nav data.")
    }

    fun getDecodedData(
        savedStateHandle: SavedStateHandle,
        vararg deserializers: DeserializationStrategy<NavRoute>
    ): NavRoute = parseDecodedData(savedStateHandle, *deserializers)

    fun parseDecodedData(
        savedStateHandle: SavedStateHandle,
        vararg deserializers: DeserializationStrategy<NavRoute>
    ): NavRoute {
        // The whole argument is percent-decoded before any deserializer sees it. For example, %22
        // becomes a quote.
        val navData = Uri.decode(checkNotNull(savedStateHandle.get<String>("nav_data")))
        for (deserializer in deserializers) {
            try {
                return Json.decodeFromString(deserializer, navData!!)
            } catch (e: RuntimeException) {
                Log.d("NavData", "getData: $e")
            }
        }
        throw NoSuchElementException("Can't parse nav data.")
    }

    fun urlDecodeSafely(value: String): String {
        return runCatching {
            // URLDecoder also turns + into a space. A malformed escape, such as a trailing %,
            // throws, and the input is then returned unchanged.
            URLDecoder.decode(value, StandardCharsets.UTF_8.name())
        }.getOrDefault(value)
    }
}
