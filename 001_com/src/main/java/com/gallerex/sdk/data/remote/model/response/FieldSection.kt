/*
 * A serializable, named group of optional fields whose label is its name.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FieldSection(val name: String, val fields: List<Field>?) : BaseModel() {
    override val label: String
        get() = name
}
