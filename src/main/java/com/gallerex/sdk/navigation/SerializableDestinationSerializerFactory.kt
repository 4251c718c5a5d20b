package com.gallerex.sdk.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

internal object SerializableDestinationSerializerFactory : () -> KSerializer<SerializableDestination> {
    override fun invoke(): KSerializer<SerializableDestination> = PolymorphicSerializer(SerializableDestination::class)
}
