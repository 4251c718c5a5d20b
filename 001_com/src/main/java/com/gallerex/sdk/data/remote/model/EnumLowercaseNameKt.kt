/*
 * Gives each DocumentType its constant name lowercased, independent of the device locale.
 */
package com.gallerex.sdk.data.remote.model

internal val DocumentType.lowercaseName get() = name.lowercase()
