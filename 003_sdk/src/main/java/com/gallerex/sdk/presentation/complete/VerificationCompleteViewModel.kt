/*
 * Seeds the screen data from the first Complete stage in the navigator's stage list, copying its
 * title and message. If there is no such stage, the state keeps its defaults.
 */
package com.gallerex.sdk.presentation.complete

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class VerificationCompleteViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {
    init {
        StageNavigator.stages
            .filterIsInstance<Stage.DefaultStage.Complete>()
            .firstOrNull()
            ?.also { setState(data = CompleteMessage(it.title, it.message)) }
    }
}
