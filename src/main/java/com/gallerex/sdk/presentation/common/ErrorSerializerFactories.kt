package com.gallerex.sdk.presentation.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Picks the concrete subclass at runtime; each subclass must be registered in the serializers
 * module used.
 */
internal object ScreenErrorSerializerFactory : () -> KSerializer<ScreenError> {
    override fun invoke(): KSerializer<ScreenError> = PolymorphicSerializer(ScreenError::class)
}

internal object ErrorStateSerializerFactory : () -> KSerializer<ErrorState> {
    override fun invoke(): KSerializer<ErrorState> = PolymorphicSerializer(ErrorState::class)
}
