/*
 * Builds the content of a BoxWithConstraints for confirming a capture, drawn back to front: the
 * frozen frame, when not null, cropped to fill the box; a black layer at 25% alpha over the whole
 * box; then one badge chosen by the capture mode. Badge size comes from the box constraints, so a
 * 400 dp shorter side gives 70 dp with a 35 dp icon, while 300 dp gives 52.5 dp, raised to 56 dp.
 * When frozenFrame is null, only the dim layer and the badge appear.
 */
package com.gallerex.sdk.presentation.common.capture

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.presentation.theme.ColorPalette

// Frozen frame, dimming layer and status badge shown while a capture is being confirmed.
internal fun captureConfirmationOverlayContent(
    frozenFrame: Bitmap?,
    blur: Boolean,
    state: CaptureMode,
    showProgress: Boolean,
    badgeColor: Color,
    iconColor: Color,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // The badge follows the shorter side, kept between 56 and 88 dp; the icon is half of it.
    val badgeSize = (min(maxWidth, maxHeight) * 0.175f)
        .coerceIn(56.dp, 88.dp)
    val iconSize = badgeSize * 36 / 72

    frozenFrame?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (blur) {
                        // The blur is set on the frozen frame's Image only, so the badge drawn
                        // after it stays sharp.
                        Modifier.blur(8.dp)
                    } else {
                        // With blur off, the plain Modifier leaves the chain unchanged.
                        Modifier
                    }
                )
                .testTag("capture_frozen_frame"),
            contentScale = ContentScale.Crop
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.blackColor.copy(alpha = 0.25f))
    )
    if (state == CaptureMode.COMMITTING || state == CaptureMode.FROZEN) {
        // COMMITTING and FROZEN both count as pending, and showProgress is passed through
        // unchanged.
        PendingBadge(
            showProgress = showProgress,
            badgeSize = badgeSize,
            iconSize = iconSize
        )
    } else {
        // Any other mode gets the success badge, and showProgress is reused as its showCheck flag.
        SuccessBadge(
            badgeColor,
            iconColor,
            showCheck = showProgress,
            badgeSize = badgeSize,
            iconSize = iconSize
        )
    }
}
