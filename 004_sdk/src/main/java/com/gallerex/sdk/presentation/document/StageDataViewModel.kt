/*
 * Restores the document stage navigation data from saved state once, at construction; stageData
 * then stays fixed for this view model's lifetime.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel

class StageDataViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val stageData : DocumentStageNavigationData = SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
}
