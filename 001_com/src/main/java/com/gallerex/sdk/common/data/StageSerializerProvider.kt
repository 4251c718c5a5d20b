/*
 * Builds the serializer for the top-level Stage sealed type by listing all twelve leaf subclasses
 * directly, the nine CustomStage ones followed by the three DefaultStage ones, rather than
 * delegating to the intermediate CustomStage and DefaultStage serializers.
 */
package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object StageSerializerProvider : () -> KSerializer<Any> {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer<Stage>(
        "com.gallerex.sdk.common.data.Stage",
        Stage::class,
        arrayOf(
            Stage.CustomStage.AddressCapture::class,
            Stage.CustomStage.CustomerInfo::class,
            Stage.CustomStage.Document::class,
            Stage.CustomStage.EID::class,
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
            Stage.CustomStage.OTP.serializer(),
            Stage.CustomStage.ProofOfAddress.serializer(),
            Stage.CustomStage.SelfiePhoto.serializer(),
            Stage.CustomStage.SelfieVideo.serializer(),
            Stage.CustomStage.SmartForm.serializer(),
            Stage.DefaultStage.Complete.serializer(),
            Stage.DefaultStage.UserConsent.serializer(),
            Stage.DefaultStage.Welcome.serializer()
        ),
        emptyArray()
    ) as KSerializer<Any>
}
