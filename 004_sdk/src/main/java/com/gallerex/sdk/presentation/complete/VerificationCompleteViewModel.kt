/*
 * Seeds the completion screen's state from the first Complete stage in the navigator's stage list,
 * using its title and message; with no such stage, the state is left as the base view model sets
 * it.
 */
package com.gallerex.sdk.presentation.complete

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class VerificationCompleteViewModel(
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(savedStateHandle) {

    init {
        StageNavigator.stages.filterIsInstance<Stage.DefaultStage.Complete>()
            .firstOrNull()
            ?.also {
                updateState(
                    completionMessage = CompletionMessage(title = it.title, subtitle = it.message),
                )
            }

    }
}
