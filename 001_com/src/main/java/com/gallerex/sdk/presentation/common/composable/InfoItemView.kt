/*
 * Builds an info row with a stack of tinted icons centred beside a line of body text.
 * GuidanceInfoItemView forwards to InfoItemLayout. InfoItemLayout bounds the row to its content's
 * minimum intrinsic height so that both columns can fill that height and centre within it. Every
 * icon layer is drawn at the same 24 dp spot, with later layers on top of earlier ones.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.localSdkColors

@Composable
internal fun GuidanceInfoItemView(
    modifier: Modifier,
    iconLayerItems: List<IconLayerItem>,
    @StringRes contentDescriptionRes: Int,
    descriptionText: String
) {
    // The given modifier and description resource are not applied; the default description is always used.
    InfoItemLayout(
        modifier = Modifier,
        iconLayerItems = iconLayerItems,
        contentDescriptionRes = R.string.cc_image_default_content_description,
        descriptionText = descriptionText
    )
}

@Composable
fun InfoItemLayout(
    modifier: Modifier,
    iconLayerItems: List<IconLayerItem>,
    @StringRes contentDescriptionRes: Int,
    descriptionText: String
) {
    // IntrinsicSize.Min fixes the row height to what its children minimally need, so the
    // fillMaxHeight and fillMaxSize columns below take the text's height instead of stretching to
    // all available space.
    Box(
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        Row(
            modifier = Modifier.padding(SpacingSize.Medium.value.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // A Box overlaps its children, so the layers stack; an empty list draws no icon
                // and the box takes no space.
                Box {
                    val iconSize = 24.dp
                    iconLayerItems.forEach {
                        TintedImage(
                            modifier = Modifier.size(iconSize, iconSize),
                            imageResId = it.drawableResId,
                            tintColor = it.color ?: MaterialTheme.localSdkColors.iconColor,
                            descriptionResId = contentDescriptionRes
                        )
                    }
                }
            }

            // Takes the remaining width and keeps the text vertically centred against the icon
            // column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = SpacingSize.Medium.value.dp),
                verticalArrangement = Arrangement.Center
            ) {
                CommonBodyText(text = descriptionText)
            }
        }
    }
}
