/*
 * Gives each DocumentSide its constant name in lowercase, using the locale-independent
 * lowercase().
 */
package com.gallerex.sdk.data.remote.model

internal val DocumentSide.lowercaseName get() = name.lowercase()
