/*
 * Shows one info row with a single icon layer and the second guidance string. It is called as
 * EidErrorContent() through its invoke operator.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal object EidErrorContent {
    @Composable
    operator fun invoke() {
        // The arguments are positional: null, a one-element icon list, 0, then the resolved text.
        // InfoItemView decides what null and 0 mean.
        InfoItemView(
            null,
            listOf(IconLayerItem(R.drawable.document_capture_guidance_contrast_info_item_icon, null)),
            0,
            stringResource(R.string.cc_eid_capture_guidance_2)
        )
    }
}
