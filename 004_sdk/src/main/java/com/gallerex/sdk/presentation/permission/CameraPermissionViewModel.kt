/*
 * View model for the camera permission screen; constructing it sets the AnalyticsRegistry session
 * id to StageNavigator.sessionId converted with toString.
 */
package com.gallerex.sdk.presentation.permission

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class CameraPermissionViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        AnalyticsRegistry.setSessionId(StageNavigator.sessionId.toString())
    }
}
