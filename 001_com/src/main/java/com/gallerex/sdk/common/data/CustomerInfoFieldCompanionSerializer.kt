/*
 * Builds one KSerializer for the sealed CustomerInfoField hierarchy by pairing seven subclasses
 * with their serializers. Details and Metadata use their own serializer(), and the five singleton
 * objects use ObjectSerializer with no annotations. The file-level suppression lets this code
 * reach SealedClassSerializer and ObjectSerializer, which kotlinx.serialization keeps internal.
 * Each invoke call builds a fresh serializer, and nothing is cached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.common.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

/** Builds the polymorphic serializer covering every [CustomerInfoField] subtype. */
internal object CustomerInfoFieldCompanionSerializer : Function0<KSerializer<CustomerInfoField>> {
    /**
     * The class array and the serializer array are matched by index, so both must keep the same
     * length and order: index 1, for example, pairs Email with its ObjectSerializer. Each serial
     * name given here is what polymorphic encoding writes as the type value, so renaming one
     * breaks decoding of data that was already encoded. The names must also match the
     * single-object serializer files.
     */
    override fun invoke(): KSerializer<CustomerInfoField> = SealedClassSerializer(
        "com.gallerex.sdk.common.data.CustomerInfoField",
        CustomerInfoField::class,
        arrayOf<KClass<out CustomerInfoField>>(
            CustomerInfoField.Details::class,
            CustomerInfoField.Email::class,
            CustomerInfoField.ExternalId::class,
            CustomerInfoField.JoinedDate::class,
            CustomerInfoField.Metadata::class,
            CustomerInfoField.Mobile::class,
            CustomerInfoField.Telephone::class
        ),
        // Serializers are listed in the same order as the subclasses above
        arrayOf<KSerializer<out CustomerInfoField>>(
            CustomerInfoField.Details.serializer(),
            ObjectSerializer(
                "com.gallerex.sdk.common.data.CustomerInfoField.Email",
                CustomerInfoField.Email,
                emptyArray()
            ),
            ObjectSerializer(
                "com.gallerex.sdk.common.data.CustomerInfoField.ExternalId",
                CustomerInfoField.ExternalId,
                emptyArray()
            ),
            ObjectSerializer(
                "com.gallerex.sdk.common.data.CustomerInfoField.JoinedDate",
                CustomerInfoField.JoinedDate,
                emptyArray()
            ),
            CustomerInfoField.Metadata.serializer(),
            ObjectSerializer(
                "com.gallerex.sdk.common.data.CustomerInfoField.Mobile",
                CustomerInfoField.Mobile,
                emptyArray()
            ),
            ObjectSerializer(
                "com.gallerex.sdk.common.data.CustomerInfoField.Telephone",
                CustomerInfoField.Telephone,
                emptyArray()
            )
        ),
        emptyArray()
    )
}
