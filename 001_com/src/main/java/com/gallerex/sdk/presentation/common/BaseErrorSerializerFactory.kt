package com.gallerex.sdk.presentation.common

import kotlinx.serialization.SealedClassSerializer

// Builds the serializer for the sealed error hierarchy.
internal val BaseErrorSerializerFactory = { SealedClassSerializer("com.gallerex.sdk.presentation.common.BaseError", ScreenError::class, emptyArray(), emptyArray(), emptyArray()) }
