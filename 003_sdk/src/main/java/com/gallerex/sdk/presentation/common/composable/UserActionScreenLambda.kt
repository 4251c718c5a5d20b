/*
 * Holds a screen's content slots and button settings, then renders them through ColumnLayout when
 * invoked inside a Box.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ColumnLayout

/**
 * button2Settings is nullable, so a second button need not be supplied.
 */
class UserActionScreenLambda(
    val topContent: @Composable ColumnScope.() -> Unit,
    val buttonContent: @Composable ColumnScope.() -> Unit,
    val buttonSettings: ButtonSettings,
    val button2Settings: ButtonSettings?,
    val centerVertically: Boolean,
    val centerHorizontally: Boolean,
    val isContentScrollable: Boolean,
    val isLoading: Boolean
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Remembered at this call site's place in composition, so scroll position survives
        // recomposition even when a new instance is passed in.
        val verticalScrollState: ScrollState = rememberScrollState()
        ColumnLayout(
            topContent, buttonContent, buttonSettings, button2Settings, centerVertically, verticalScrollState,
            centerHorizontally, isContentScrollable = isContentScrollable, isLoading = isLoading
        )
    }
}
