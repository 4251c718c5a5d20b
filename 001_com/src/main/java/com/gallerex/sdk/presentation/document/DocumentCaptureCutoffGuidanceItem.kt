/*
 * Draws one document-capture guidance row that warns against cut-off edges, pairing the shared
 * borders icon with the cutoff label and passing the same null and zero arguments as the blur row.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal object DocumentCaptureCutoffGuidanceItem {
    @Composable
    operator fun invoke() {
        InfoItemView.GuidanceInfoItemView(
            null,
            listOf(IconLayerItem(R.drawable.common_borders_info_item_icon, null)),
            0,
            stringResource(R.string.cc_upload_guide_cutoff_label)
        )
    }
}
