/*
 * View model for the permission screen that hands the saved state to BaseViewModel.
 */
package com.gallerex.sdk.presentation.permission

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class PermissionViewModel2(savedStateHandle: SavedStateHandle) : BaseViewModel(
    savedStateHandle
) {
    init {
        // Runs once per instance, so each new view model touches the current task id in
        // TaskThrottle.
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
