/*
 * Reads the JSON navigation argument stored in a SavedStateHandle and turns it into a destination
 * or smart form object. The nav_data functions try each given deserializer in turn and return the
 * first result that is a SerializableDestination, either on the raw string or on its Uri-decoded
 * form. getSmartFormData reads a key chosen by the caller and tries both forms.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// Helper functions to parse navigation data from the SavedStateHandle

internal fun SavedStateHandle.getNavData(vararg serializers: DeserializationStrategy<*>) =
    parseNavData(serializers = serializers)

@Suppress("SwallowedException")
internal fun SavedStateHandle.parseNavData(vararg serializers: DeserializationStrategy<*>): SerializableDestination {
    // A missing nav_data key throws IllegalStateException from checkNotNull before any
    // deserializer is tried.
    val rawValue: String = checkNotNull(get<String>("nav_data"))
    // Failures are logged, and the catch branch yields a non-destination value that
    // filterIsInstance drops. Because the sequence is lazy, deserializers after the first success
    // never run. For example, with serializers A and B where A fails, A's error is logged and B's
    // result is returned.
    return serializers.asSequence().map {
        try {
            return@map Json.decodeFromString(it, rawValue)
        } catch (e: RuntimeException) {
            Log.d("NavData", "getData: $e")
        }
    }.filterIsInstance<SerializableDestination>().firstOrNull() ?: throw NoSuchElementException("Can't parse nav data.")
}

internal fun SavedStateHandle.getSmartFormData(name: String): SmartFormNavigationData {
    val rawValue: String = checkNotNull(get<String>(name))
    // Tries the raw value first and then its Uri-decoded form, trimmed, with blank candidates
    // dropped. distinct avoids a second attempt when decoding leaves the string unchanged. For
    // example, a percent-encoded value fails raw and then parses once decoded.
    val values = sequenceOf(rawValue, Uri.decode(rawValue))
        .map(String::trim)
        .filter(String::isNotBlank)
        .distinct()

    return values.firstNotNullOfOrNull { value ->
        try {
            Json.decodeFromString(SmartFormNavigationData.serializer(), value)
        } catch (e: RuntimeException) {
            Log.d("NavData", "getSmartFormData: $e")
            null
        }
    } ?: throw NoSuchElementException("Can't parse nav data.")
}

internal fun SavedStateHandle.getDecodedNavData(vararg serializers: DeserializationStrategy<*>) =
    parseDecodedNavData(serializers = serializers)

@Suppress("SwallowedException")
internal fun SavedStateHandle.parseDecodedNavData(vararg serializers: DeserializationStrategy<*>): SerializableDestination {
    val rawValue: String = checkNotNull(get<String>("nav_data"))
    // Only the Uri-decoded string is tried here; the raw value is never parsed as-is.
    val decoded = Uri.decode(rawValue)
    return serializers.asSequence().map {
        try {
            return@map Json.decodeFromString(it, decoded)
        } catch (e: RuntimeException) {
            Log.d("NavData", "getData: $e")
        }
    }.filterIsInstance<SerializableDestination>().firstOrNull() ?: throw NoSuchElementException("Can't parse nav data.")
}

private fun String.urlDecode(): String =
    runCatching { URLDecoder.decode(this, StandardCharsets.UTF_8.name()) }
        .getOrDefault(this)
