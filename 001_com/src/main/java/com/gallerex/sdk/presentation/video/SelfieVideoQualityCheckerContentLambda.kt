/*
 * Builds column content that shows the video view for the data of a screen state.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

/**
 * Requires state.data to be a SelfieVideoQualityCheckerViewData, because the cast throws
 * ClassCastException at composition for any other type.
 */
internal fun SelfieVideoQualityCheckerContentLambda(
    state: ScreenState,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    VideoView(state.data as
 SelfieVideoQualityCheckerViewData, enabled)
}
