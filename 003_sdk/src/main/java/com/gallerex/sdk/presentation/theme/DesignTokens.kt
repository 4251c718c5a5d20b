/*
 * Converts ARGB colors between hex strings and Long values, and defines the serializable root of
 * the design token document. Parsing accepts 6 or 8 hex digits after an optional '#'. Six-digit
 * values get an opaque alpha added in front. Invalid digits are logged and give null instead of
 * throwing. Null-coalescing helpers supply defaults when a color token is missing.
 */
package com.gallerex.sdk.presentation.theme

import android.util.Log

import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.Serializable

private const val TAG = "DesignTokens"

private val themeModes = listOf("light", "dark")
private val semanticRoles = listOf("surface", "error", "info", "success")
private val colorKeyParts = listOf("bg", "on")

fun String?.parseHexColorToLong(): Long? {
    // Null or blank input returns null without logging.
    if (isNullOrBlank()) return null
    val normalized = trim().removePrefix("#")
    val argbHex =
        when (normalized.length) {
            8 -> normalized
            // For example, "#1A2B3C" becomes "FF1A2B3C", which parses to 0xFF1A2B3C.
            6 -> "FF$normalized"
            else -> return null
        }
    return runCatching { argbHex.toLong(16) }
        .onFailure { throwable ->
            Log.w(TAG, "Unable to parse hex color '$this'", throwable)
        }.getOrNull()
}

/**
 * toInt keeps the low 32 bits, and %08X prints them unsigned, so 0xFF1A2B3C formats as
 * "#FF1A2B3C".
 */
fun Long.toHexColorString(): String = String.format("#%08X", toInt())

fun Long?.toArgbColorOrDefault(default: Long): Int = (this ?: default).toInt()

fun Long?.toOverlayColorOrDefault(): Long = this ?: DefaultColors.overlay.toArgb().toLong()

/**
 * Returns the first non-null of [values], falling back to [default]; fails if that is null too.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> firstNotNullOrDefault(
    default: T,
    vararg values: T?,
): T = requireNotNull(arrayOf<Any?>(*values, default).firstOrNull { it != null }) as T

private fun <T> firstNotNull(vararg values: T?): T? = values.firstOrNull { it != null }

@Serializable
data class DesignTokens(
    val updatedAt: String? = null,
    val version: Int? = null,
    val theme: String? = null,
    val colors: DesignTokenModes? = null,
    val rounding: DesignTokenScale? = null,
    val padding: DesignTokenScale? = null,
    val text: DesignTokenTypography? = null,
    val components: DesignTokenComponents? = null,
    val haptics: DesignTokenToggle? = null,
    val animations: DesignTokenToggle? = null,
    val logo: DesignTokenLogo? = null
)
