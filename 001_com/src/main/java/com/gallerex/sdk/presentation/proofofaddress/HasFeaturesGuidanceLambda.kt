/*
 * Supplies one shared composable lambda that draws a single guidance info item, with one check
 * icon layer and the has-features string as its overlay text.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/** Guidance item about the features the document must show. */
object HasFeaturesGuidanceLambda {
    /**
     * The overlay string is looked up inside the lambda, so it is resolved each time the item is
     * composed.
     */
    val instance: @Composable () -> Unit = {
        InfoItemView.GuidanceInfoItemView(null,
            icons = listOf(IconLayerItem(R.drawable.common_check_info_item_icon_background, null)),
            contentDescriptionRes = 0, overlay = stringResource(R.string.cc_poa_guidance_has_features)
        )
    }
}
