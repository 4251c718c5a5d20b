package com.gallerex.sdk.di

import kotlinx.serialization.json.JsonBuilder

/**
 * Configures the kotlinx Json builder used for default content negotiation:
 * pretty-print enabled, nulls excluded, lenient parsing, unknown keys ignored,
 * defaults encoded.
 */
object JsonConfigurer : Function1<JsonBuilder, Unit> {
    /**
     * Unknown keys are ignored and parsing is lenient, so extra server fields don't fail decoding.
     * explicitNulls false omits null properties when encoding, while encodeDefaults writes
     * default-valued ones.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.prettyPrint = true
        builder.explicitNulls = false
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }
}
