/*
 * Shows one info row with the borders icon and the first guidance string. It has the same call
 * shape as the error and success contents and differs only in icon and text resource.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal object EidProgressContent {
    @Composable
    operator fun invoke() {
        // The null and 0 are passed positionally, as in the sibling contents.
        InfoItemView(
            null,
            listOf(IconLayerItem(R.drawable.common_borders_info_item_icon, null)),
            0,
            stringResource(R.string.cc_eid_capture_guidance_1)
        )
    }
}
