/*
 * View model for the selfie video entry screen; it restores its navigation arguments from saved
 * state when it is created.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel

class SelfieVideoEntryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * Read once during construction by deserializing the saved state with the generated
     * serializer.
     */
    val args: SelfieVideoStageNavigationData =
        SavedStateUtils.restoreState(savedStateHandle, SelfieVideoStageNavigationData.serializer())
}
