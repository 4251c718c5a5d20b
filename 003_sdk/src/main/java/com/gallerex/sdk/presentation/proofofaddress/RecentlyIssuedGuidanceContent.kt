package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

/**
 * Guidance row asking for a recently issued document; the text is filled with the number 3 and the
 * localized month word.
 */
@Composable
fun RecentlyIssuedGuidanceContent() {
    InfoItemList(
        null,
        infoList = listOf(
            InfoItem(
                drawable = R.drawable.common_timer_item_icon,
                null
            )
        ),
        0,
        text = stringResource(R.string.cc_recently_issued, 3, stringResource(R.string.cc_month))
    )
}
