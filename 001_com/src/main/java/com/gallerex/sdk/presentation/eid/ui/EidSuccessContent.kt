/*
 * Shows one info row with the no-reflections icon and the third guidance string. It uses the same
 * positional InfoItemView call as the progress and error contents: null, a one-element icon list,
 * 0, then the resolved text.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal object EidSuccessContent {
    @Composable
    operator fun invoke() {
        InfoItemView(
            null,
            listOf(IconLayerItem(R.drawable.document_capture_guidance_no_reflections_info_item_icon, null)),
            0,
            stringResource(R.string.cc_eid_capture_guidance_3)
        )
    }
}
