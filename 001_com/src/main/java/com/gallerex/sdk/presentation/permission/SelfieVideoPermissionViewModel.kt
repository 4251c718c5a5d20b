/*
 * View model for the selfie-video permission step whose only state is the selfie-video stage data
 * restored from the saved state handle.
 */
package com.gallerex.sdk.presentation.permission

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel

class SelfieVideoPermissionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Read once at construction and then read by SelfieVideoNavigationLambda to build both of its
     * possible destinations.
     */
    val selfieVideoStageData = SavedStateUtils.restoreState(savedStateHandle, SelfieVideoStageNavigationData.serializer())
}
