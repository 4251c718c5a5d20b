/*
 * MapTo is a value holder for an optional field name and an optional path, both null by default.
 * It is serialized through the explicit MapToSerializer, and its equality and hashing compare both
 * strings.
 */
package com.gallerex.sdk.data.remote.model.response

@kotlinx.serialization.Serializable(with = MapToSerializer::class) class MapTo(val field: String? = null, val path: String? = null) {
    override fun toString(): String = "MapTo(field=$field, path=$path)"
    override fun hashCode(): Int = (field?.hashCode() ?: 0) * 31 + (path?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MapTo -> false
        field != other.field -> false
        path != other.path -> false
        else -> true
    }
    companion object
}
