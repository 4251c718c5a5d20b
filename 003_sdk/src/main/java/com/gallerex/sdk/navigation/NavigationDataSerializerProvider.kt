package com.gallerex.sdk.navigation

import kotlinx.serialization.KSerializer

// Supplies the sealed serializer covering every NavigationData subtype.
internal object NavigationDataSerializerProvider : () -> KSerializer<NavigationData> {
    /**
     * The function form lets the serializer be handed over lazily wherever a provider is expected.
     */
    override fun invoke(): KSerializer<NavigationData> = NavigationData.serializer()
}
