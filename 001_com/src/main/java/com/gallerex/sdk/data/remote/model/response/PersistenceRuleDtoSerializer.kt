/*
 * Converts PersistenceRuleDto to and from any kotlinx.serialization format using four elements in
 * a fixed order: methodName, mapTo, constants and visibilityRules. The descriptor,
 * childSerializers and both decode paths must all use the same indices 0 to 3, so reordering one
 * without the others mixes up fields. Decoding collects values into locals and builds the DTO only
 * after endStructure. Encoding always writes methodName and writes the nullable fields only when
 * they are non-null or the format asks for defaults.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PersistenceRuleDtoSerializer : GeneratedSerializer<PersistenceRuleDto> {
    /**
     * The second addElement argument marks a field as optional, so methodName is required and the
     * other three may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.gallerex.sdk.data.remote.model.response.PersistenceRuleDto", this, 4).apply {
            addElement("methodName", false)
            addElement("mapTo", true)
            addElement("constants", true)
            addElement("visibilityRules", true)
        }

    /**
     * Listed in descriptor index order; the nullable wrappers let mapTo, constants and
     * visibilityRules carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            MapToDto.serializer().nullable,
            PersistenceConstantsDto.serializer().nullable,
            VisibilityRulesDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PersistenceRuleDto {
        var methodName: String? = null
        var mapTo: MapToDto? = null
        var constants: PersistenceConstantsDto? = null
        var visibilityRules: VisibilityRulesDto? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the format promises every element in descriptor order, so each index
        // is read once without asking for it.
        if (compositeDecoder.decodeSequentially()) {
            methodName = compositeDecoder.decodeStringElement(descriptor, 0)
            mapTo = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MapToDto.serializer(), mapTo)
            constants = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, PersistenceConstantsDto.serializer(), constants)
            visibilityRules = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, VisibilityRulesDtoSerializer, visibilityRules)
        } else {
            var decodingComplete = false
            // Otherwise elements come in any order and the loop dispatches on each reported index
            // until DECODE_DONE; a repeated key overwrites the earlier value, which is passed in
            // as the previous one.
            while (!decodingComplete) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decodingComplete = true
                    0 -> methodName = compositeDecoder.decodeStringElement(descriptor, 0)
                    1 -> mapTo = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MapToDto.serializer(), mapTo)
                    2 -> constants = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, PersistenceConstantsDto.serializer(), constants)
                    3 -> visibilityRules = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, VisibilityRulesDtoSerializer, visibilityRules)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing methodName makes the !! throw NullPointerException, while missing optional
        // fields stay null; for example {"methodName":"a"} yields PersistenceRuleDto("a", null,
        // null, null).
        return PersistenceRuleDto(methodName!!, mapTo, constants, visibilityRules)
    }

    override fun serialize(encoder: Encoder, value: PersistenceRuleDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.methodName)
        // A null field is skipped unless the encoder asks for default values; a non-null field is
        // always written.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 1) || value.mapTo != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, MapToDto.serializer(), value.mapTo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 2) || value.constants != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, PersistenceConstantsDto.serializer(), value.constants)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 3) || value.visibilityRules != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, VisibilityRulesDtoSerializer, value.visibilityRules)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
