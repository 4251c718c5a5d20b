/*
 * Shows the recently-issued guidance row with a timer icon layer whose second argument is null.
 * Its text is formatted from a string resource using the number 3 and the localized month word, so
 * that count is set here in code and not in the resource.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView

@Composable
fun RecentlyIssuedGuidanceContent() {
    GuidanceInfoItemView(
        Modifier,
        listOf(
            IconLayerItem(
                R.drawable.common_timer_item_icon,
                null
            )
        ),
        0,
        stringResource(R.string.cc_recently_issued, 3, stringResource(R.string.cc_month))
    )
}
