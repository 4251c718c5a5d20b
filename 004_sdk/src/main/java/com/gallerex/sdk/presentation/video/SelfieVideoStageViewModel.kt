/*
 * Holds the selfie video stage's navigation data, restored once from the SavedStateHandle when the
 * view model is constructed.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class SelfieVideoStageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * If the restored value is not this type, the cast throws and construction fails.
     */
    val navigationData: SelfieVideoStageNavigationData = SavedStateUtils.restoreState(
        savedStateHandle = savedStateHandle,
        deserializer = SelfieVideoStageNavigationData.serializer()
    ) as SelfieVideoStageNavigationData
}
