package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R

import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView
import com.gallerex.sdk.presentation.common.composable.IconLayerItem

/**
 * Composable function that provides the confirmation information item content.
 *
 * Renders a `GuidanceInfoItemView` with the subtitle text and the info border icon.
 */
val ConfirmationInfoItemLambda: @Composable () -> Unit = {
    GuidanceInfoItemView(
        Modifier,
        listOf(
            IconLayerItem(
                drawableResId = R.drawable.common_borders_info_item_icon,
                color = null
            )
        ),
        0,
        stringResource(id = R.string.cc_selfie_confirmation_subtitle)
    )
}
