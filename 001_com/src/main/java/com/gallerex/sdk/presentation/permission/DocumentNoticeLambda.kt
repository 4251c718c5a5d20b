/*
 * Renders the document notice row: the shared user-alert icon as a one-item layer list, passed
 * with the notice text to InfoItemLayout.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

val DocumentNoticeLambda: @Composable () -> Unit = {
    val image = listOf(
        IconLayerItem(
            R.drawable.common_user_alert_info_item_icon,
            null
        )
    )
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        image,
        R.string.cc_image_default_content_description,
        stringResource(R.string.cc_permission_item_document_notice_info_text)
    )
}
