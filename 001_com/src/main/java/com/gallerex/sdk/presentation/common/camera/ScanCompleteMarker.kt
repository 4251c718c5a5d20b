/*
 * Composable badge content for an AnimatedVisibility block: a 64 dp square with a circular
 * background behind a tinted checkmark icon that carries a spoken description.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

class ScanCompleteMarker(
    private val backgroundColor: Color,
    private val iconTint: Color
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        TintedImage(
            modifier = Modifier
                .width(64.dp)
                .height(64.dp)
                .background(backgroundColor, RoundedCornerShape(32.dp)),
            imageResId = R.drawable.common_check_info_item_icon_checkmark,
            tintColor = iconTint,
            descriptionResId = R.string.cc_camera_view_screen_scan_complete_marker
        )
    }
}
