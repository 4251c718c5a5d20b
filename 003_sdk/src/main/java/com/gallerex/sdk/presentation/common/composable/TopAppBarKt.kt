/*
 * Builds app bars as a Material Surface holding a Box; BoxTopAppBar fills that Box with action,
 * title and description slots, and the shared navigation sizes sit alongside.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Slots go into the Box in call order, so where they overlap, title draws over actions and the
 * description over both.
 */
@Composable
fun BoxTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    actions: @Composable () -> Unit,
    appBarDescription: @Composable BoxScope.() -> Unit = {},
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp
) = BoxAppBar(
    color = backgroundColor,
    contentColor = contentColor,
    elevation = elevation,
    modifier = modifier
) {
    actions()
    title()
    appBarDescription()
}

@Composable
fun BoxAppBar(
    color: Color,
    contentColor: Color,
    elevation: Dp,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) = Surface(
    color = color,
    contentColor = contentColor,
    elevation = elevation,
    modifier = modifier
) {
    // Box gives content a BoxScope, so children can place themselves with Modifier.align.
    Box {
        content()
    }
}

val AppBarHeight = 56.dp
/**
 * Width works out to 12.dp.
 */
val NavigationSpacerModifier = Modifier.width(16.dp - 4.dp)
/**
 * Fills the parent's height at a width of 68.dp.
 */
val NavigationIconModifier = Modifier
    .fillMaxHeight()
    .width(72.dp - 4.dp)
