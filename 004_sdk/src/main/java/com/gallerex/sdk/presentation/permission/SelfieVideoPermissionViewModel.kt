/*
 * View model for the selfie video permission screen, which decodes its stage from the saved state
 * using only the selfie video serializer.
 */
package com.gallerex.sdk.presentation.permission

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel

class SelfieVideoPermissionViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    /**
     * The cast throws ClassCastException if the decoded value is not a
     * SelfieVideoStageNavigationData.
     */
    val stageData = NavDataDecoder.getData(
        savedStateHandle,
        SelfieVideoStageNavigationData.serializer()
    ) as SelfieVideoStageNavigationData
}
