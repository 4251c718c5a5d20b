/*
 * Reads and writes CountryConfigResponse as a plain map from country key to CountryConfig, with no
 * wrapping countries object; the descriptor is the map's own, so formats treat the value as a map
 * rather than a class.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CountryConfigResponseSerializer : KSerializer<CountryConfigResponse> {

    private val mapSerializer = MapSerializer(String.serializer(), CountryConfig.serializer())

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: CountryConfigResponse) {
        mapSerializer.serialize(encoder, value.countries)
    }

    /**
     * Keys stay exactly as decoded, while findCountryConfig lowercases its argument, so an input
     * key "US" is never matched and the lookup falls back to "default".
     */
    override fun deserialize(decoder: Decoder): CountryConfigResponse =
        CountryConfigResponse(
            mapSerializer.deserialize(decoder)
        )

}
