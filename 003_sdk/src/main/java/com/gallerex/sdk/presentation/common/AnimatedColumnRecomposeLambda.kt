package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.composable.ButtonSettings

/**
 * Re-invokes `ColumnLayout` with the captured arguments when it recomposes.
 */
val AnimatedColumnRecomposeLambda: @Composable (
    topContent: @Composable ColumnScope.() -> Unit,
    middleContent: @Composable ColumnScope.() -> Unit,
    topSection: ButtonSettings?,
    bottomSection: ButtonSettings?,
    animate: Boolean,
    scrollState: ScrollState,
    syncTopHeight: Boolean,
    topContentVisible: Boolean?,
    isMiddleContentVisible: Boolean,
    isBottomSettingVisible: Boolean
) -> Unit = { topContent,
              middleContent,
              topSection,
              bottomSection,
              animate,
              scrollState,
              syncTopHeight,
              topContentVisible,
              isMiddleContentVisible,
              isBottomSettingVisible ->
    ColumnLayout(
        topContent,
        middleContent,
        topSection,
        bottomSection,
        animate,
        scrollState,
        syncTopHeight,
        topContentVisible,
        isMiddleContentVisible,
        isBottomSettingVisible
    )
}
