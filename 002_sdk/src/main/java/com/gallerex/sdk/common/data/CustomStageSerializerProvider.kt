/*
 * Builds, on each call, a hand-written polymorphic serializer for Stage.CustomStage that covers
 * its ten subclasses under the serial name given as the first argument. The class array and the
 * serializer array are paired by index, so adding or reordering a subclass means changing both
 * arrays at the same position.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The opt-in is required because SealedClassSerializer is marked as internal kotlinx.serialization
 * API.
 */
@OptIn(InternalSerializationApi::class)
internal object CustomStageSerializerProvider : () -> KSerializer<Stage.CustomStage> {

    /**
     * Being a function object, it is invoked to produce the serializer rather than holding one as
     * a field.
     */
    override fun invoke(): KSerializer<Stage.CustomStage> = SealedClassSerializer(
        "com.gallerex.sdk.common.data.Stage.CustomStage",
        Stage.CustomStage::class,
        arrayOf(
            Stage.CustomStage.AddressCapture::class,
            Stage.CustomStage.CustomerInfo::class,
            Stage.CustomStage.Document::class,
            Stage.CustomStage.EID::class,
            Stage.CustomStage.NFC::class,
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
            Stage.CustomStage.NFC.serializer(),
            Stage.CustomStage.OTP.serializer(),
            Stage.CustomStage.ProofOfAddress.serializer(),
            Stage.CustomStage.SelfiePhoto.serializer(),
            Stage.CustomStage.SelfieVideo.serializer(),
            Stage.CustomStage.SmartForm.serializer()
        )
    )
}
