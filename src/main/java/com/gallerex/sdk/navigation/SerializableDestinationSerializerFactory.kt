package com.gallerex.sdk.navigation

import kotlinx.serialization.KSerializer

internal object SerializableDestinationSerializerFactory : () -> KSerializer<SerializableDestination> {
    override fun invoke(): KSerializer<SerializableDestination> = NavigationDataSerializerProvider.instance()
}
