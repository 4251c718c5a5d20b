/*
 * Builds the polymorphic kotlinx serializer for the sealed NavigationData hierarchy by hand with
 * SealedClassSerializer, an internal API, which is why the class opts in. The provider is itself a
 * function returning that serializer, so it can be handed anywhere a serializer factory is
 * expected. The companion holds one shared instance.
 */
package com.gallerex.sdk.navigation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal class NavigationDataSerializerProvider : () -> KSerializer<NavigationData> {
    override fun invoke(): KSerializer<NavigationData> {
        // The first argument is the serial name of the sealed descriptor. The two arrays are
        // paired by index, so each subclass must sit at the same position as its serializer, and a
        // new subtype has to be added to both.
        val sealedClassSerializer =
            SealedClassSerializer(
                "com.gallerex.sdk.navigation.NavigationData",
                NavigationData::class,
                arrayOf(
                    AddressCaptureNavigationData::class,
                    CustomerInfoNavigationData::class,
                    DocumentCheckState::class,
                    DocumentStageNavigationData::class,
                    EIDStageNavigationData::class,
                    ImageQualityCheckerZoomScreenNavigationData::class,
                    OTPNavigationData::class,
                    ProofOfAddressStageNavigationData::class,
                    SelfiePhotoStageNavigationData::class,
                    SelfieVideoStageNavigationData::class,
                    SmartFormNavigationData::class,
                    TestNavigationData::class,
                ),
                arrayOf(
                    AddressCaptureNavigationData.serializer(),
                    CustomerInfoNavigationData.serializer(),
                    DocumentCheckState.serializer(),
                    DocumentStageNavigationData.serializer(),
                    EIDStageNavigationData.serializer(),
                    ImageQualityCheckerZoomScreenNavigationData.serializer(),
                    OTPNavigationData.serializer(),
                    ProofOfAddressStageNavigationData.serializer(),
                    SelfiePhotoStageNavigationData.serializer(),
                    SelfieVideoStageNavigationData.serializer(),
                    SmartFormNavigationData.serializer(),
                    TestNavigationData.serializer(),
                ),
            )
        // A fresh serializer is built on every invoke call because nothing is cached here.
        return sealedClassSerializer
    }

    companion object {
        @JvmField val instance = NavigationDataSerializerProvider()
    }
}
