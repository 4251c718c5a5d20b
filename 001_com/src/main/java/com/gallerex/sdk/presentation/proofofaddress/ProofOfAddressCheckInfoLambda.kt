package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * Lambda function to display the Proof of Address check information item view.
 */
internal val ProofOfAddressCheckInfoLambda: @Composable () -> Unit = {
    InfoItemView.GuidanceInfoItemView(
        null,
        icons = listOf(
            IconLayerItem(R.drawable.common_check_info_item_icon_background, null),
        ),
        0,
        overlay = stringResource(id = R.string.cc_poa_guidance_has_features)
    )
}
