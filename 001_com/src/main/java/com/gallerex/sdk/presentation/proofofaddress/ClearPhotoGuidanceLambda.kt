/*
 * Renders one capture guidance row with the common document icon and text saying that the photo
 * should clearly show the document.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * Clear photo guidance item shown in ProofOfAddressCaptureGuidanceView.
 */

object ClearPhotoGuidanceLambda { @Composable operator fun invoke(){
    // stringResource reads the text during composition, so it follows the current configuration's
    // locale.
    InfoItemView.GuidanceInfoItemView(
    null,
    icons = listOf(
        IconLayerItem(
            drawableResId = R.drawable.common_document_info_item_icon,
            color = null
        )
    ),
    0,
    overlay = androidx.compose.ui.res.stringResource(
        R.string.cc_the_photo_should_clearly_show_your_document
    )
)
}
}
