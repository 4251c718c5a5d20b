/*
 * Composable lambda that draws one guidance item: a document icon with overlay text asking that
 * the photo clearly show the document.
 */
@file:Suppress("FunctionName")

package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

object CaptureGuidanceContent {
    /**
     * The overlay string is resolved when the lambda runs, so it must be called from a composable
     * scope.
     */
    val none_content: @Composable (() -> Unit) = { InfoItemView.GuidanceInfoItemView(null, icons = listOf(IconLayerItem(drawableResId = R.drawable.common_document_info_item_icon, null)), 0, overlay = stringResource(R.string.cc_the_photo_should_clearly_show_your_document)) }
}
