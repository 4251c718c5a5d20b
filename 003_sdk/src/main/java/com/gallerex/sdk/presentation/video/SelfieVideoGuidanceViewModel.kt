/*
 * Guidance screen view model that restores the saved navigation state once, at construction, and
 * exposes it as stageData for navigation.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.navigation.NavState
import com.gallerex.sdk.navigation.restore
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class SelfieVideoGuidanceViewModel(savedStateHandle: SavedStateHandle): BaseViewModel(savedStateHandle) {


     val stageData: NavState = savedStateHandle.restore(NavState.serializer())
}
