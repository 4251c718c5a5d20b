/*
 * Composable lambda that draws one guidance item: an icon for the no-reflections advice with
 * overlay text asking the user to avoid glare, reflections and shadows.
 */
@file:Suppress("FunctionName")

package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

object NoReflectionsGuidanceContent {
    /**
     * The overlay string is looked up when the lambda runs, so it only works inside a composable
     * scope.
     */
    val none_content: @Composable (() -> Unit) = { InfoItemView.GuidanceInfoItemView(null, icons = listOf(IconLayerItem(drawableResId = R.drawable.document_capture_guidance_no_reflections_info_item_icon, null)), 0, overlay = stringResource(R.string.cc_avoid_glare_reflections_and_shadows)) }
}
