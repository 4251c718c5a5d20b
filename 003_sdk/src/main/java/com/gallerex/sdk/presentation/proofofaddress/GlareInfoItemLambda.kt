/*
 * Holds a composable lambda that draws one guidance row: a single icon layer built from the
 * no-reflections info-item drawable, with the localized text about avoiding glare, reflections and
 * shadows resolved through stringResource.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView

internal val glareInfoItemLambda: @Composable () -> Unit = {
    GuidanceInfoItemView(
        Modifier,
        listOf(
            IconLayerItem(
                R.drawable.document_capture_guidance_no_reflections_info_item_icon,
                null
            )
        ),
        0,
        stringResource(id = R.string.cc_avoid_glare_reflections_and_shadows)
    )
}
