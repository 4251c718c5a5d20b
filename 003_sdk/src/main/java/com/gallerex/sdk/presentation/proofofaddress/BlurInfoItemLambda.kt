package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemListView

/**
 * Single info row with one icon and no color filter, showing the blur label text.
 */
internal val blurInfoItemLambda: @Composable () -> Unit = {
    InfoItemListView(
        null,
        listOf(
            InfoItem(
                iconRes = R.drawable.document_capture_guidance_contrast_info_item_icon,
                colorFilter = null
            )
        ),
        0,
        stringResource(id = R.string.cc_upload_guide_blur_label)
    )
}
