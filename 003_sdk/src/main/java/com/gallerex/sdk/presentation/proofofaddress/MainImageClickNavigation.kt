/*
 * Click handler for the main image that opens the image-quality zoom screen with a document-back
 * preview.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreen
import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.serialization.json.Json

internal class MainImageClickNavigation(private val vm: ProofOfAddressViewModel2) : () -> Unit {
    override fun invoke() {
        vm::class.java
        // The {nav_data} placeholder in the route is replaced by the JSON-encoded navigation data,
        // so the zoom screen receives its preview type inside the route string. The preview type
        // here is always DocumentBack.
        BaseViewModel.navHostController().navigate(
            ImageQualityCheckerZoomScreen.INSTANCE.route.replace(
                "{nav_data}",
                Json.encodeToString(
                    ImageQualityCheckerZoomScreenNavigationData.serializer(),
                    ImageQualityCheckerZoomScreenNavigationData(ImageQualityCheckerZoomScreenNavigationData.PreviewType.DocumentBack)
                )
            )
        )
    }
}
