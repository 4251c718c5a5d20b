/*
 * Composable function object that draws a guidance info item for one index. The item has a single
 * background icon layer and overlay text from getItemCheckInfoText(index).
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItemView
import com.gallerex.sdk.presentation.common.composable.IconLayerItem

internal class InfoItemContent(private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The first and third arguments are passed positionally as null and 0. The icon layer
        // gives only the background drawable and null for its second value.
        InfoItemView.GuidanceInfoItemView(
            null,
            icons = listOf(
                IconLayerItem(
                    drawableResId = R.drawable.common_check_info_item_icon_background,
                    null,
                ),
            ),
            0,
            overlay = getItemCheckInfoText(index),
        )
    }
}
