/*
 * Produces a polymorphic serializer limited to the nine Stage.CustomStage subclasses, mapping each
 * concrete subclass to its generated serializer so instances can be encoded and decoded through
 * the CustomStage base type.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object StageCustomStageSerializerProvider : () -> KSerializer<Any> {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer<Stage.CustomStage>(
        "com.gallerex.sdk.common.data.Stage.CustomStage",
        Stage.CustomStage::class,
        arrayOf(
            Stage.CustomStage.AddressCapture::class,
            Stage.CustomStage.CustomerInfo::class,
            Stage.CustomStage.Document::class,
            Stage.CustomStage.EID::class,
            Stage.CustomStage.OTP::class,
            Stage.CustomStage.ProofOfAddress::class,
            Stage.CustomStage.SelfiePhoto::class,
            Stage.CustomStage.SelfieVideo::class,
            Stage.CustomStage.SmartForm::class
        ),
        arrayOf(
            Stage.CustomStage.AddressCapture.serializer(),
            Stage.CustomStage.CustomerInfo.serializer(),
            Stage.CustomStage.Document.serializer(),
            Stage.CustomStage.EID.serializer(),
            Stage.CustomStage.OTP.serializer(),
            Stage.CustomStage.ProofOfAddress.serializer(),
            Stage.CustomStage.SelfiePhoto.serializer(),
            Stage.CustomStage.SelfieVideo.serializer(),
            Stage.CustomStage.SmartForm.serializer()
        ),
        emptyArray()
    ) as KSerializer<Any>
}
