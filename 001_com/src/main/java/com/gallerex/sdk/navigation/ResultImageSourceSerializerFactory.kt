/*
 * Supplies a kotlinx.serialization enum serializer for ResultImageSource; the suppression allows
 * calling the library-internal createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

object ResultImageSourceSerializerFactory : () -> KSerializer<ResultImageSource> {
    /**
     * The serial name is the enum's fully qualified name, and values() passes the constants in
     * declaration order.
     */
    override fun invoke(): KSerializer<ResultImageSource> =
        createSimpleEnumSerializer("com.gallerex.sdk.navigation.ResultImageSource", ResultImageSource.values())
}
