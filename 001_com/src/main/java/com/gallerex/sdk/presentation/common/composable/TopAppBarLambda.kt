package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Captures every top bar argument and forwards them unchanged to BoxTopAppBar when invoked.
 */
internal class TopAppBarLambda(
    private val leading: @Composable () -> Unit,
    private val modifier: Modifier,
    private val title: @Composable (() -> Unit)?,
    private val actions: @Composable (RowScope.() -> Unit)?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val elevation: Float
) {
    @Composable
    operator fun invoke() {
        BoxTopAppBar(leading,modifier,title,actions,containerColor,contentColor,elevation)
    }
}
