/*
 * A callable object that sends the shared nav controller to the main image route with the Selfie
 * preview type.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.navigation.MainImageRoute
import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData.PreviewType

import com.gallerex.sdk.presentation.common.BaseViewModel

internal class NavigateToPreviewReference(private val receiver: SelfieViewModel) : () -> Unit {
    override fun invoke() {
        MainImageRoute.navigate(BaseViewModel.navController(), PreviewType.Selfie)
    }
}
