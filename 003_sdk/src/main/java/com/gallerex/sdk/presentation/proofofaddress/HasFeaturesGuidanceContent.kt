package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

/**
 * Guidance row stating the document must show the required features, drawn with the check icon
 * background.
 */
@Composable
fun HasFeaturesGuidanceContent() {
    InfoItemList(
        null,
        infoList = listOf(
            InfoItem(
                drawable = R.drawable.common_check_info_item_icon_background,
                null
            )
        ),
        0,
        text = stringResource(R.string.cc_poa_guidance_has_features)
    )
}
