package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.navigation.StageNavigator

// Sets the id of the current task.
internal class SetCurrentTaskId : (String?) -> Unit {
    companion object {
        val instance = SetCurrentTaskId()
    }

    override fun invoke(value: String?) {
        // Null is stored as given, which clears the current task id.
        StageNavigator.currentTaskId = value
    }
}
