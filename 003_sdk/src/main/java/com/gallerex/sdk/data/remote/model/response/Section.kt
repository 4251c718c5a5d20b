/*
 * Models a response section as one of two serializable shapes, each named, holding either a list
 * of fields or a map of flags.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
sealed class Section {
    /**
     * Every subtype overrides this, so callers can read a section's name without checking its
     * kind.
     */
    abstract val name: String

    @Serializable
    data class FieldSection(
        override val name: String,
        val fields: List<Field>?
    ) : Section()

    @Serializable
    data class KeyValueSection(
        override val name: String,
        val fields: Map<String, Boolean>?
    ) : Section()
}
