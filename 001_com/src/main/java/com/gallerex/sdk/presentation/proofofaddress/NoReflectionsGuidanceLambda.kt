/*
 * Renders one capture guidance row that pairs the no-reflections icon with text telling the user
 * to avoid glare, reflections and shadows.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * Glare and reflections guidance item shown in ProofOfAddressCaptureGuidanceView.
 */

object NoReflectionsGuidanceLambda { @Composable operator fun invoke(){
    // The null and 0 positional arguments pass through as given, and the text is resolved from
    // resources during composition.
    InfoItemView.GuidanceInfoItemView(
    null,
    icons = listOf(
        IconLayerItem(
            drawableResId = R.drawable.document_capture_guidance_no_reflections_info_item_icon,
            color = null
        )
    ),
    0,
    overlay = androidx.compose.ui.res.stringResource(
        R.string.cc_avoid_glare_reflections_and_shadows
    )
)
}
}
