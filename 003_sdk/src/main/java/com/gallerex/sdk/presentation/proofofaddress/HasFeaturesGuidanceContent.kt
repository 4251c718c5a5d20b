/*
 * Shows a single guidance row with the has-features text and one icon layer, which pairs the check
 * background drawable with a null second argument. A plain Modifier and the value 0 are passed
 * through unchanged.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView

@Composable
fun HasFeaturesGuidanceContent() {
    GuidanceInfoItemView(
        Modifier,
        listOf(
            IconLayerItem(
                R.drawable.common_check_info_item_icon_background,
                null
            )
        ),
        0,
        stringResource(R.string.cc_poa_guidance_has_features)
    )
}
