/*
 * Draws one document-capture guidance row that warns against blurry photos, with the contrast icon
 * as its only icon layer and the blur label taken from string resources.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal object DocumentCaptureBlurGuidanceItem {
    @Composable
    operator fun invoke() {
        InfoItemView.GuidanceInfoItemView(
            null,
            listOf(IconLayerItem(R.drawable.document_capture_guidance_contrast_info_item_icon, null)),
            0,
            stringResource(R.string.cc_upload_guide_blur_label),
        )
    }
}
