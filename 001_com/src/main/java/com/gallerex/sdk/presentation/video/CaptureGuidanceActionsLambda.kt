/*
 * Renders one capture-guidance list row that shows a single icon next to the localized actions
 * text.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

/**
 * InfoItemLayout gets its arguments by position: the modifier, the icon layers, a description
 * resource id, then the text, which is already resolved to a string.
 */
internal val CaptureGuidanceActionsLambda: @Composable () -> Unit = {
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        listOf(
            IconLayerItem(drawableResId = R.drawable.common_user_item_icon, color = null)
        ),
        R.string.cc_image_default_content_description,
        stringResource(R.string.cc_list_item_actions)
    )
}
