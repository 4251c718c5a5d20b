/*
 * Defines top app bar measurements and a Surface-based bar whose inner content is arranged by
 * BoxTopAppBarContentLambda.
 */
package com.gallerex.sdk.presentation.common.composable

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
 * Works out to 12.dp and is used as the width of navigationIconModifier.
 */
private val TopAppBarHorizontalPadding = 16.dp - 4.dp
val TopAppBarHeight = 56.dp
/**
 * Works out to 68.dp and is used as the width of titleModifier.
 */
private val TopAppBarTitleInset = 72.dp - 4.dp

val navigationIconModifier = Modifier
    .width(TopAppBarHorizontalPadding)

/**
 * Fills the available height so the title area spans the bar vertically.
 */
val titleModifier = Modifier
    .fillMaxHeight()
    .width(TopAppBarTitleInset)

@Composable
fun BoxTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable BoxScope.() -> Unit = {},
    containerColor: Color,
    contentColor: Color,
    elevation: Dp
) {
    // The bar's colors, elevation and modifier go to the Surface, while the navigation icon, title
    // and actions are placed inside it.
    BoxAppBar(
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        modifier = modifier,
    ) {
        BoxTopAppBarContentLambda(
            navigationIcon = navigationIcon,
            title = title,
            actions = actions
        )
    }
}

@Composable
fun BoxAppBar(
    containerColor: Color,
    contentColor: Color,
    elevation: Dp,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Uses the Material Surface from androidx.compose.material, not Material3, which takes the
    // elevation as a Dp.
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        content = content
    )
}
