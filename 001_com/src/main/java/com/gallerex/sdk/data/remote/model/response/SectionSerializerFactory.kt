// The constructor taking class annotations is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.gallerex.sdk.data.remote.model.response

internal object SectionSerializerFactory : () -> kotlinx.serialization.SealedClassSerializer<BaseModel> {
    /**
     * The factory builds a polymorphic serializer for BaseModel under the serial name ending in
     * Section. The subclass array and the serializer array are matched by position, so
     * FieldSection goes to FieldSectionSerializer and KeyValueSection to
     * KeyValueSectionSerializer. Both arrays must stay the same length and order. No class
     * annotations are passed.
     */
    override fun invoke(): kotlinx.serialization.SealedClassSerializer<BaseModel> = kotlinx.serialization.SealedClassSerializer("com.gallerex.sdk.data.remote.model.response.Section", BaseModel::class, arrayOf(FieldSection::class, KeyValueSection::class), arrayOf<kotlinx.serialization.KSerializer<out BaseModel>>(FieldSectionSerializer, KeyValueSectionSerializer), emptyArray())
}
