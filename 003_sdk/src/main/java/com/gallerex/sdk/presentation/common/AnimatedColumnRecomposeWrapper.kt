package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.composable.ButtonSettings

/**
 * Re-invokes `BottomArea` with the captured arguments when it recomposes.
 */
val AnimatedColumnRecomposeWrapper: @Composable (
    topSection: ButtonSettings?,
    bottomSection: ButtonSettings?,
    animate: Boolean
) -> Unit = { topSection,
              bottomSection,
              animate ->
    BottomArea(topSection, bottomSection, animate)
}
