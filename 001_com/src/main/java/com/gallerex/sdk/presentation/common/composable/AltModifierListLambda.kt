/*
 * Wraps a call to InfoItemLayout with a fixed modifier, items, index and label, so it can be
 * passed around as a composable that takes no arguments.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("unused")
class AltModifierListLambda(
    private val modifier: Modifier,
    private val items: List<IconLayerItem>,
    private val index: Int,
    private val label: String
) : @Composable () -> Unit by ({ InfoItemLayout(modifier, items, index, label) })
