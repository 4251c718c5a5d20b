/*
 * Renders a hint as centered white text on a translucent black pill. Its width is capped relative
 * to the given maxWidth. It carries a test tag and polite live-region semantics so screen readers
 * announce each new hint.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.ColorPalette

/**
 * Dark pill-shaped hint text with centered text, at most 94% of [maxWidth] wide, exposed as an
 * accessibility live region so screen readers announce changes.
 */
@Composable
fun HintPill(
  text: String,
  maxWidth: Float,
  modifier: Modifier = Modifier,
) {
  val style = AppTypography.typography(MaterialTheme).textStyle
  // Modifier order matters here. The width cap applies first. The clip then shapes the background
  // into the pill. Padding comes after the background so the dark fill surrounds the text.
  // maxWidth is read as dp, so 400 gives a 376 dp cap. RoundedCornerShape(50) means 50 percent
  // corners, so the ends are fully round.
  Text(
    text = text,
    modifier =
      modifier
        .testTag("capture_hint_pill")
        .widthIn(max = (maxWidth * 0.94f).dp)
        .clip(RoundedCornerShape(50))
        .background(ColorPalette.blackColor.copy(alpha = 0.62f))
        .padding(
          horizontal = SpacingSize.Large.dp.dp,
          vertical = SpacingSize.Medium.dp.dp,
        ).semantics(
          mergeDescendants = false,
          properties = LiveRegionSemantics,
        ),
    color = ColorPalette.whiteColor,
    textAlign = TextAlign.Center,
    style = style,
  )
}
