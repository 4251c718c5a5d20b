/*
 * Defines a guidance item showing a single timer icon with a recently-issued caption.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * Guidance item with a timer icon and the recently issued text.
 */
internal val ProofOfAddressTimerItemLambda = @Composable {
    // The caption fills cc_recently_issued with the number 3 and the localized month string as its
    // two format arguments.
    InfoItemView.GuidanceInfoItemView(
        null,
        icons = listOf(
            IconLayerItem(drawableResId = R.drawable.common_timer_item_icon, null)
        ),
        0,
        overlay = stringResource(R.string.cc_recently_issued, 3, stringResource(R.string.cc_month))
    )
}
