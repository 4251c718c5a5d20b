/*
 * Renders the document permission info row: a list holding one document icon layer, passed with a
 * content-description resource and the document info text to InfoItemLayout.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

val DocumentInfoLambda: @Composable () -> Unit = {
    val image = listOf(
        IconLayerItem(
            R.drawable.permission_document_info_item_icon,
            null
        )
    )
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        image,
        R.string.cc_image_default_content_description,
        stringResource(R.string.cc_permission_item_document_info_text)
    )
}
