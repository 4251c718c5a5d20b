/*
 * Selfie stage view model whose navigation data is read back from the saved state handle at
 * construction, using the SelfiePhotoStageNavigationData serializer.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class SelfieStageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    @JvmSynthetic
    internal val navigationData =
        SavedStateUtils.restoreState(savedStateHandle, SelfiePhotoStageNavigationData.serializer())
}
