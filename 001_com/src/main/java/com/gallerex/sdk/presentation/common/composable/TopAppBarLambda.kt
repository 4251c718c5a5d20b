/*
 * Stores the top app bar settings and forwards them to BoxTopAppBar when invoked, so the bar can
 * be passed around as one composable object.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class TopAppBarLambda(
    private val leading: @Composable () -> Unit,
    private val modifier: Modifier,
    private val title: @Composable () -> Unit,
    private val actions: @Composable BoxScope.() -> Unit,
    private val containerColor: Color,
    private val contentColor: Color,
    private val elevation: Dp
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must follow BoxTopAppBar's parameter
        // list; because both are Color, swapping containerColor and contentColor would still
        // compile but would switch the colours.
        BoxTopAppBar(leading,modifier,title,actions,containerColor,contentColor,elevation)
    }
}
