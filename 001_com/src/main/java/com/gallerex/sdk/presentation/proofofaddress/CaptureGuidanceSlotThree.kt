/*
 * Draws one guidance row through GuidanceInfoItemView: the default Modifier, a list with a single
 * info-icon layer whose second value is null, the literal 0 as the third argument, and the
 * localized cutoff label as the text. It is reused as the first row of InfoSection on the document
 * guidance screen.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView

internal object CaptureGuidanceSlotThree {
    @Composable
    operator fun invoke() {
        GuidanceInfoItemView(
            Modifier,
            listOf(
                IconLayerItem(R.drawable.common_borders_info_item_icon, null)
            ),
            0,
            stringResource(R.string.cc_upload_guide_cutoff_label)
        )
    }
}
