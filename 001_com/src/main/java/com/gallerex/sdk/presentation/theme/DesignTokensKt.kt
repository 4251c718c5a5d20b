/*
 * Converts color tokens between hex strings and ARGB numbers, using defaults when a value is
 * absent. Colors are held as Long until they are turned into an Int ARGB value.
 */
@file:JvmName("DesignTokensKt")

package com.gallerex.sdk.presentation.theme

import android.util.Log
import androidx.compose.ui.graphics.toArgb

private val themeModes = listOf("light", "dark")

fun String?.parseHexColorToLong(): Long? {
    if (this.isNullOrBlank()) {
        return null
    }

    val cleanedValue = this.trim().removePrefix("#")
    // Six hex digits get an opaque FF alpha and eight keep their own alpha, so "#112233" becomes
    // FF112233; any other length returns null.
    val normalized = when (cleanedValue.length) {
        6 -> "FF$cleanedValue"
        8 -> cleanedValue
        else -> return null
    }

    // Non-hex characters make toLong throw, and that failure is logged and returned as null.
    return runCatching { normalized.toLong(16) }
        .onFailure { throwable ->
            Log.w("DesignTokens", "Unable to parse hex color '$this'", throwable)
        }
        .getOrNull()
}

fun Long.toHexColorString(): String {
    // Keeps the low 32 bits, so 0xFF112233 formats as #FF112233.
    val intValue = this.toInt()
    return String.format("#%08X", intValue)
}

fun Long?.toArgbColorOrDefault(default: Long): Int = (this ?: default).toInt()

fun Long?.toOverlayColorOrDefault(): Long {
    val defaultColor = ThemeColors.shadow.toArgb().toLong()
    return this ?: defaultColor
}

// Returns the first non-null of [values], then [default]; fails if all of them are null.
private fun <T : Any> firstNotNullOrDefault(default: T?, vararg values: T?): T =
    requireNotNull(listOf(*values, default).firstOrNull { it != null })

private fun <T : Any> firstNotNull(vararg values: T?): T? = values.firstOrNull { it != null }

private val semanticStatusNames = listOf("surface", "error", "info", "success")
private val colorRolePrefixes = listOf("bg", "on")
