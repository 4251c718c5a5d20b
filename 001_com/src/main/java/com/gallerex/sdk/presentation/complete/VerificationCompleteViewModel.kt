/*
 * Supplies the completion screen's state. On creation it copies the title and message of the
 * Complete stage in StageNavigator's list into view data, and pressing Next ends the SDK flow.
 */
package com.gallerex.sdk.presentation.complete

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.SdkFlowFinisher
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class VerificationCompleteViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle)
{

    init {
        // Only the first Complete stage is used; if there is none, no view data is set and the
        // screen keeps its default strings.
        val completeStage = StageNavigator.allStages.filterIsInstance<Stage.DefaultStage.Complete>().firstOrNull()

        completeStage?.let {
            updateState(viewData = VerificationCompleteViewData(
                customTitle = it.title,
                customMessage = it.message
            ))
        }
    }

    /** Next on the complete screen ends the flow and hands the results to the host app. */
    fun onNextClick(activity: Activity) = SdkFlowFinisher.finishSdkFlow(activity)
}
