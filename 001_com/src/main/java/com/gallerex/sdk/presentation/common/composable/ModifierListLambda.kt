/*
 * Binds a modifier, items, index and label to GuidanceInfoItemView, so the view can be passed
 * around as a composable that takes no arguments.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("unused")
class ModifierListLambda(
    private val modifier: Modifier,
    private val items: List<IconLayerItem>,
    private val index: Int,
    private val label: String
) : @Composable () -> Unit by ({ GuidanceInfoItemView(modifier, items, index, label) })
