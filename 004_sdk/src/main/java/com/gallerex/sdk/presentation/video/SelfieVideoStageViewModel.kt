package com.gallerex.sdk.presentation.video

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class SelfieVideoStageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * Decoded once when the view model is built; the cast throws if the saved state holds other
     * data.
     */
    val navigationData: SelfieVideoStageNavigationData = NavDataDecoder.getData(
        savedStateHandle = savedStateHandle,
        serializer = SelfieVideoStageNavigationData.serializer()
    ) as SelfieVideoStageNavigationData
}
