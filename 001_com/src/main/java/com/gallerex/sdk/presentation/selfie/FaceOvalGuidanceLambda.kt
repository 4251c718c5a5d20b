/*
 * Renders one selfie guidance row: the user icon, with no tint override, beside the localized
 * prompt to place the face inside the oval.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

internal val FaceOvalGuidanceLambda: @Composable () -> Unit = {
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        iconLayerItems =
            listOf(
                IconLayerItem(
                    drawableResId = R.drawable.common_user_item_icon,
                    color = null,
                ),
            ),
        contentDescriptionRes = R.string.cc_image_default_content_description,
        descriptionText = stringResource(R.string.cc_place_your_face_inside_the_oval),
    )
}
