/*
 * Shows a single info row with the document info icon and a localized tip about edge and blur
 * quality checks, with the timer value fixed at zero.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

@Composable
fun QualityCheckInfoComposable() {
    InfoItemView(
        null,
        iconsLayerItems = listOf(
            IconLayerItem(R.drawable.common_document_info_item_icon, null)
        ),
        timerValue = 0,
        title = stringResource(R.string.cc_scanner_quality_checker_item_info_text_edge_and_blur_check)
    )
}
