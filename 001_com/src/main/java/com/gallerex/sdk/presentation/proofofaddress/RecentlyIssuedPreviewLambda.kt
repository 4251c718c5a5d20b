/*
 * Supplies one shared composable lambda that draws a guidance info item with a timer icon and the
 * recently-issued text.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/** Guidance item telling the user the document must be recently issued. */
object RecentlyIssuedPreviewLambda {
    /**
     * The overlay is cc_recently_issued formatted with two arguments, the literal 3 and the
     * separately resolved cc_month string. Both strings are looked up whenever the item is
     * composed.
     */
    val instance: @Composable () -> Unit = {
        InfoItemView.GuidanceInfoItemView(null,
            icons = listOf(IconLayerItem(R.drawable.common_timer_item_icon, null)),
            contentDescriptionRes = 0, overlay = stringResource(
                R.string.cc_recently_issued, 3, stringResource(
                    R.string.cc_month
                )
            )
        )
    }
}
