/*
 * Renders one info row that pairs the camera info icon with the cc_subtitle_cam string.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

/** Info row showing the camera subtitle text. */
internal object CameraSubtitleLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This InfoItem is built with drawableResId and a null color, not with iconRes and
        // contentDescription as in the notice rows; the text is resolved with stringResource on
        // each composition.
        InfoItemList(
            null,
            listOf(
                InfoItem(
                    drawableResId = R.drawable.permission_camera_info_item_icon,
                    color = null,
                ),
            ),
            0,
            stringResource(R.string.cc_subtitle_cam),
        )
    }
}
