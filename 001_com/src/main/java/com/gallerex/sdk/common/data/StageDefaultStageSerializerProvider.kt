/*
 * Builds a polymorphic serializer for Stage.DefaultStage covering its three subclasses, Complete,
 * UserConsent and Welcome, each paired by index with its own generated serializer.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object StageDefaultStageSerializerProvider : () -> KSerializer<Any> {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer<Stage.DefaultStage>(
        "com.gallerex.sdk.common.data.Stage.DefaultStage",
        Stage.DefaultStage::class,
        arrayOf(
            Stage.DefaultStage.Complete::class,
            Stage.DefaultStage.UserConsent::class,
            Stage.DefaultStage.Welcome::class
        ),
        arrayOf(
            Stage.DefaultStage.Complete.serializer(),
            Stage.DefaultStage.UserConsent.serializer(),
            Stage.DefaultStage.Welcome.serializer()
        ),
        emptyArray()
    ) as KSerializer<Any>
}
