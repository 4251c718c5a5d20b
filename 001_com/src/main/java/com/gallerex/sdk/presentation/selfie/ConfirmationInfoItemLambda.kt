package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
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
        null,
        listOf(
            IconLayerItem(
                resId = R.drawable.common_borders_info_item_icon,
                contentDescription = null
            )
        ),
        0,
        stringResource(id = R.string.cc_selfie_confirmation_subtitle)
    )
}
