/*
 * Converts a Country set to and from a packed long array for kotlinx.serialization; both
 * directions depend on Country keeping the same declaration order.
 */
package com.gallerex.sdk.common.data

import java.util.BitSet
import java.util.EnumSet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the set as a bit mask over Country ordinals, stored as a long array.
internal object CountryEnumSetSerializer : KSerializer<EnumSet<Country>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("country_enum_set_descriptor")

    override fun deserialize(decoder: Decoder): EnumSet<Country> {
        val longArray = decoder.decodeSerializableValue(LongArraySerializer())
        val bitSet = BitSet.valueOf(longArray)
        val enumSet: EnumSet<Country> = EnumSet.noneOf(Country::class.java)
        val values = Country.values()
        var i: Int = bitSet.nextSetBit(0)
        // nextSetBit returns -1 once no set bit remains, which ends the loop; the Int.MAX_VALUE
        // check keeps i + 1 from overflowing.
        while (i >= 0) {
            // A bit set beyond the last Country ordinal makes this index throw.
            enumSet.add(values[i])
            if (i == Int.MAX_VALUE)
                break
            i = bitSet.nextSetBit(i + 1)
        }
        return enumSet
    }

    override fun serialize(encoder: Encoder, value: EnumSet<Country>) {
        val bitSet = BitSet(value.size)
        value.toSet().forEach { country -> bitSet.set(country.ordinal, true) }
        // For ordinals 0 and 3 this yields [9]; an empty set yields an empty array.
        val longArray = bitSet.toLongArray()
        encoder.encodeSerializableValue(LongArraySerializer(), longArray)
    }
}
