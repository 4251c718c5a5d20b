package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.navigation.StageNavigator

// Returns the id of the current task.
internal class GetCurrentTaskId : () -> String? {
    companion object {
        val instance = GetCurrentTaskId()
    }

    /**
     * May be null when no task id is set.
     */
    override fun invoke(): String? = StageNavigator.currentTaskId
}
