/*
 * Shows a 64 dp circular checkmark badge inside an AnimatedVisibility scope, and when the SDK
 * behavior read from the theme enables haptics, it also triggers a long-press haptic pulse.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage
import com.gallerex.sdk.presentation.theme.getLocalSdkBehavior

class ScanCompleteMarkerWithHaptics(
    private val backgroundColor: Color,
    private val iconTint: Color,
    private val haptics: HapticFeedback
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // The background is applied after the width and height, so it fills the 64 dp box and its
        // 32 dp corners form a circle.
        TintedImage(
            modifier = Modifier
                .width(64.dp)
                .height(64.dp)
                .background(backgroundColor, RoundedCornerShape(32.dp)),
            imageResId = R.drawable.common_check_info_item_icon_checkmark,
            tintColor = iconTint,
            descriptionResId = R.string.cc_camera_view_screen_scan_complete_marker
        )
        // This check and the haptic call run in the composition body, so they repeat whenever this
        // content composes again, not only when it first appears.
        if (MaterialTheme.getLocalSdkBehavior().hapticsEnabled) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}
