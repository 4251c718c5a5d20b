/*
 * Shows a short message in a fixed-style card by passing set colors, centered text and
 * SpacingSize-based spacing to the shared CardView, with an optional icon and click action.
 */
package com.gallerex.sdk.presentation.scanner

import android.widget.Toast
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.presentation.common.composable.CardView
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.ThemeColors as SdkThemeColors

/**
 * With no icon id, a transparent ColorPainter fills the painter slot, so CardView always receives
 * a painter, tinted white at size 20.
 */
@Composable
fun ToastDocumentImagePreview(
    icon: Int? = null,
    message: String,
    duration: Int = Toast.LENGTH_LONG,
    onClick: (() -> Unit)? = null,
) {
    // Width follows the content's intrinsic maximum, and background and border share one color.
    // The card counts as selected only when onClick is given; otherwise an empty lambda is passed,
    // so taps do nothing.
    CardView(
        modifier = Modifier.width(IntrinsicSize.Max),
        backgroundColor = Color(color = 0x73000000),
        borderColor = Color(color = 0x73000000),
        painter = icon?.let { painterResource(id = it) } ?: androidx.compose.ui.graphics.painter.ColorPainter(Color.Transparent),
        colorFilter = ColorFilter.tint(SdkThemeColors.white), iconSize = 20f,
        title = message, description = "",
        textAlign = TextAlign.Center,
        textColor = SdkThemeColors.white, textColor2 = SdkThemeColors.white,
        textMaxLines = duration,
        elevation = Dp(SpacingSize.Medium.size.toFloat()),
        contentPadding = Dp(SpacingSize.Medium.size.toFloat()),
        selected = onClick != null,
        onClick = onClick ?: {}
    )
}
