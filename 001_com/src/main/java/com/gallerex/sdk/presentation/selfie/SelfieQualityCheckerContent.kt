/*
 * Returns column content that draws TopArea for the state captured when this function is called.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

internal fun ColumnScope.SelfieQualityCheckerContent(state: ScreenState): @Composable ColumnScope.() -> Unit =
    {
        TopArea(state)
    }
