/*
 * Shows a full-screen confirmation overlay for every capture phase except LIVE. If a cropped
 * bitmap is given, it fills the area, and a centred circular badge sits above it showing either a
 * pending indicator or a tick. CaptureConfirmationOverlay reads the theme and passes everything to
 * the content composable. That composable picks the pending badge when displayStatus(settled) is
 * Idle or the phase is PROCESSING, and uses larger sizes on a dark theme. Each badge waits 200 ms
 * after entering composition before it fades in (pending) or grows from 0.6 to full scale (tick).
 * The settled flag shortens these animations and swaps the rotating ring for static dots.
 */
package com.gallerex.sdk.presentation.common.capture

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.presentation.theme.AppThemeHelper
import com.gallerex.sdk.presentation.theme.ColorPalette
import kotlinx.coroutines.delay

@Composable
fun CaptureConfirmationOverlay(
    phase: CaptureMode,
    croppedBitmap: Bitmap?,
    backgroundColor: Color,
    tickColor: Color,
    modifier: Modifier = Modifier,
    settled: Boolean = false,
) {
  // Returning here removes the whole overlay from composition, which also drops the badges'
  // remembered flags, so their 200 ms delay starts again on the next non-LIVE phase.
  if (phase == CaptureMode.LIVE) return

  // The theme reports isLight, so dark is its negation; only badge and icon sizes depend on it.
  val isDark = !AppThemeHelper.themeState(MaterialTheme).isLight
  BoxWithConstraints(
      modifier = modifier.fillMaxSize().testTag("capture_confirmation_overlay"),
      contentAlignment = Alignment.Center,
  ) {
    CaptureConfirmationOverlayContent(
        croppedBitmap = croppedBitmap,
        settled = settled,
        phase = phase,
        isDark = isDark,
        backgroundColor = backgroundColor,
        tickColor = tickColor,
    )
  }
}

@Composable
private fun CaptureConfirmationOverlayContent(
    croppedBitmap: Bitmap?,
    settled: Boolean,
    phase: CaptureMode,
    isDark: Boolean,
    backgroundColor: Color,
    tickColor: Color,
) {
  val displaySide = displayStatus(settled)
  Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
      propagateMinConstraints = false,
  ) {
    // A null bitmap leaves the badge alone over whatever lies behind the overlay.
    croppedBitmap?.let {
      Image(
          bitmap = it.asImageBitmap(),
          contentDescription = null,
          modifier = Modifier.fillMaxSize(),
      )
    }

    // PROCESSING always shows the pending badge. In any other non-LIVE phase, pending shows only
    // while displayStatus(settled) is Idle; otherwise the tick shows.
    val showPending = displaySide == CaptureStatus.Idle || phase == CaptureMode.PROCESSING

    // Both badges get the same sizes (72/32 dp dark, 60/24 dp light), so swapping between them
    // keeps the same footprint.
    ConfirmationCenterBadge(
        settled = settled,
        showPending = showPending,
        successBadgeSize = if (isDark) 72.dp else 60.dp,
        successIconSize = if (isDark) 32.dp else 24.dp,
        pendingBadgeSize = if (isDark) 72.dp else 60.dp,
        pendingIconSize = if (isDark) 32.dp else 24.dp,
        backgroundColor = backgroundColor,
        tickColor = tickColor,
    )
  }
}

@Composable
fun StaticPendingDots(size: Dp) {
  Canvas(
      modifier = Modifier.size(size).testTag("capture_processing_dots"),
      onDraw = DotsCanvasDrawer,
  )
}

@Composable
fun RotatingPendingRing(size: Dp) {
  val transition = rememberInfiniteTransition(label = "pendingRing")
  // Runs from 0 to 360 degrees over 900 ms at constant speed and jumps back to 0, giving one full
  // turn every 900 ms.
  val angle =
      transition.animateFloat(
          initialValue = 0f,
          targetValue = 360f,
          animationSpec =
              infiniteRepeatable(
                  animation = tween(durationMillis = 900, easing = LinearEasing),
                  repeatMode = RepeatMode.Restart,
              ),
          label = "pendingRingAngle",
      )
  // The drawer reads the angle state at draw time, so it is remembered per state object.
  val circleProgressDrawer = remember(angle) { CircleProgressDrawer(angle) }
  Canvas(
      modifier = Modifier.size(size).testTag("capture_processing_ring"),
      onDraw = circleProgressDrawer,
  )
}

@Composable
fun ProcessingBadge(settled: Boolean, badgeSize: Dp, iconSize: Dp) {
  // This is a Boolean flag despite its name; it stays false until the delay below has passed.
  val badgeAlpha = remember { mutableStateOf(false) }

  // Keyed on Unit, so it runs once each time the badge enters composition and does not restart
  // when settled changes.
  LaunchedEffect(Unit) { delay(200); badgeAlpha.value = true }

  val alpha by
      animateFloatAsState(
          targetValue = if (badgeAlpha.value) 1f else 0f,
          animationSpec = tween(durationMillis = if (settled) 0 else 150),
          label = "pendingBadgeAlpha",
      )

  // For the first 200 ms the target is 0, so nothing is composed, not even the ring's infinite
  // transition. When settled, the fade has 0 ms duration, so the badge appears at full alpha right
  // after the delay.
  if (alpha <= 0f) return

  Box(
      modifier =
          Modifier.size(badgeSize)
              .testTag("capture_processing_badge")
              .alpha(alpha)
              .clip(CircleShape)
              .background(ColorPalette.whiteColor.copy(alpha = 0.25f)),
      contentAlignment = Alignment.Center,
  ) {
    // Settled draws still dots; otherwise the ring keeps spinning.
    if (settled) {
      StaticPendingDots(size = iconSize)
    } else {
      RotatingPendingRing(size = iconSize)
    }
  }
}

@Composable
fun SuccessBadge(backgroundColor: Color, tickColor: Color, settled: Boolean, badgeSize: Dp, iconSize: Dp) {
  val badgeReady = remember { mutableStateOf(false) }

  LaunchedEffect(Unit) { delay(200); badgeReady.value = true }

  // Unsettled, the badge starts at 0.6 and grows to 1 over 260 ms once the 200 ms delay ends. If
  // settled is already true at first composition, the badge starts at 1 with no pop.
  val scale by
      animateFloatAsState(
          targetValue = if (!settled && !badgeReady.value) 0.6f else 1f,
          animationSpec = tween(durationMillis = 260),
          label = "tickPopScale",
      )

  Box(
      modifier =
          Modifier.size(badgeSize)
              .testTag("capture_success_badge")
              .scale(scale)
              .clip(CircleShape)
              .background(color = backgroundColor),
      contentAlignment = Alignment.Center,
  ) {
    // Remembered per colour, so the Canvas gets the same drawer instance until tickColor changes.
    val tickMarkCanvas = remember(tickColor) { TickMarkCanvas(tickColor) }
    Canvas(modifier = Modifier.size(iconSize), onDraw = tickMarkCanvas)
  }
}

@Composable
private fun ConfirmationCenterBadge(
    settled: Boolean,
    showPending: Boolean,
    successBadgeSize: Dp,
    successIconSize: Dp,
    pendingBadgeSize: Dp,
    pendingIconSize: Dp,
    backgroundColor: Color,
    tickColor: Color,
) {
  // Switching branches disposes the other badge, so each badge replays its own delay and entry
  // animation when it returns.
  if (showPending) {
    ProcessingBadge(settled = settled, badgeSize = pendingBadgeSize, iconSize = pendingIconSize)
  } else {
    SuccessBadge(
        backgroundColor = backgroundColor,
        tickColor = tickColor,
        settled = settled,
        badgeSize = successBadgeSize,
        iconSize = successIconSize,
    )
  }
}
