package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * Guidance row with one untinted lamp icon layer and the good-lighting text; alignment 0 is passed
 * through as given.
 */
internal val LightingGuidanceLambda: @Composable () -> Unit = {
    InfoItemView.GuidanceInfoItemView(
        null,
        layerList =
            listOf(
                IconLayerItem(
                    iconRes = R.drawable.selfie_capture_guidance_lamp_item_icon,
                    colorFilter = null,
                ),
            ),
        alignment = 0,
        text = stringResource(R.string.cc_make_sure_you_are_in_good_lighting),
    )
}
