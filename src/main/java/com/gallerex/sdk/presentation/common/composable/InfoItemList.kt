package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R

/**
 * An alias, so IconLayerItem lists pass as they are. A 0 description resource means the default
 * image description.
 */
typealias InfoItem = IconLayerItem

/** [InfoItemLayout] where a null modifier and a 0 description resource mean the defaults. */
@Composable
fun InfoItemList(modifier: Modifier?, downItemList: List<InfoItem>, @StringRes contentDescriptionRes: Int, text: String) =
    InfoItemLayout(modifier ?: Modifier, downItemList, contentDescriptionRes.takeIf { it != 0 } ?: R.string.cc_image_default_content_description, text)
