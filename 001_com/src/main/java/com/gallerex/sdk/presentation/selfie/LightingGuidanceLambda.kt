/*
 * Renders one selfie guidance row: the lamp icon, with no tint override, beside the localized
 * reminder to find good lighting.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

internal val LightingGuidanceLambda: @Composable () -> Unit = {
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        iconLayerItems =
            listOf(
                IconLayerItem(
                    drawableResId = R.drawable.selfie_capture_guidance_lamp_item_icon,
                    color = null,
                ),
            ),
        contentDescriptionRes = R.string.cc_image_default_content_description,
        descriptionText = stringResource(R.string.cc_make_sure_you_are_in_good_lighting),
    )
}
