/*
 * Renders one capture guidance row that pairs a single icon layer with the blur label text, read
 * from string resources.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * Blur guidance item shown in ProofOfAddressCaptureGuidanceView.
 */

object BlurGuidanceLambda { @Composable operator fun invoke(){
    // The null and 0 positional arguments pass through as given; the label is supplied as the
    // overlay parameter.
    InfoItemView.GuidanceInfoItemView(
        null,
        icons = listOf(
        IconLayerItem(
            drawableResId = R.drawable.document_capture_guidance_contrast_info_item_icon,
            color = null
        )
    ),
        0,
        overlay = androidx.compose.ui.res.stringResource(
            R.string.cc_upload_guide_blur_label
        )
    )
}
}
