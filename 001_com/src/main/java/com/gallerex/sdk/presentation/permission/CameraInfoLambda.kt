/*
 * Renders the camera permission info row: a list holding one icon layer is passed with a
 * content-description resource and the camera subtitle text to InfoItemLayout.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

val CameraInfoLambda: @Composable () -> Unit = {
    val image = listOf(
        IconLayerItem(
            R.drawable.permission_camera_info_item_icon,
            null
        )
    )
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        image,
        R.string.cc_image_default_content_description,
        stringResource(R.string.cc_subtitle_cam)
    )
}
