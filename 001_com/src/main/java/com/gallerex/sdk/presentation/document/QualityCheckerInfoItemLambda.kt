/*
 * Shows one guidance info item with a single document icon layer and the edge-and-blur quality
 * check text as its overlay.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal class QualityCheckerInfoItemLambda {
    @Composable
    operator fun invoke() {
        // Passes a null modifier and 0 as the content description resource, leaving both cases to
        // GuidanceInfoItemView's own handling.
        InfoItemView.GuidanceInfoItemView(
            modifier = null,
            icons =
                listOf(
                    IconLayerItem(R.drawable.common_document_info_item_icon, null),
                ),
            contentDescriptionRes = 0,
            overlay = stringResource(R.string.cc_scanner_quality_checker_item_info_text_edge_and_blur_check),
        )
    }

    companion object {
        /**
         * One shared instance; the class holds no state.
         */
        val instance = QualityCheckerInfoItemLambda()
    }
}
