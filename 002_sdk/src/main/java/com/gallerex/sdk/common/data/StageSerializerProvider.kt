/*
 * Builds the polymorphic serializer for the whole Stage hierarchy. It registers the ten
 * CustomStage subclasses and the three DefaultStage subclasses directly, thirteen pairs in all.
 * Only leaf classes are entries, so each value is matched by its concrete class and not by the
 * intermediate CustomStage or DefaultStage type. Classes and serializers are matched by index, so
 * both arrays must keep the same order and length.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Opts in because SealedClassSerializer is internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object StageSerializerProvider : () -> KSerializer<Stage> {

    /**
     * The CustomStage entries repeat those in CustomStageSerializerProvider, so a new custom stage
     * must be added to both providers.
     */
    override fun invoke(): KSerializer<Stage> = SealedClassSerializer(
        "com.gallerex.sdk.common.data.Stage",
        Stage::class,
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
            Stage.CustomStage.SmartForm::class,
            Stage.DefaultStage.Complete::class,
            Stage.DefaultStage.UserConsent::class,
            Stage.DefaultStage.Welcome::class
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
            Stage.CustomStage.SmartForm.serializer(),
            Stage.DefaultStage.Complete.serializer(),
            Stage.DefaultStage.UserConsent.serializer(),
            Stage.DefaultStage.Welcome.serializer()
        )
    )
}
