package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.theme.localSdkColors

/** Round icon button of the camera screens (the caller's modifier handles clicks). */
@Composable
internal fun CTAButton(modifier: Modifier, @DrawableRes icon: Int, iconTint: Color, @StringRes iconContentDescription: Int) {
    // The caller's modifier sets the button's size and click handling. The icon itself is always
    // 62 dp, centred inside it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        TintedImage(Modifier.size(62.dp), imageResId = icon, tintColor = iconTint, descriptionResId = iconContentDescription)
    }
}

/**
 * Uses the SDK theme's primary colour rather than the Material one.
 */
@Composable
internal fun CircularProgressBar(size: Dp, strokeWidth: Dp) =
    CircularProgressIndicator(Modifier.size(size), color = MaterialTheme.localSdkColors.primary, strokeWidth = strokeWidth)

enum class ParagraphSize { Small, Large }

/**
 * Small maps to SmallBodyText. Every other size, which is only Large, maps to CommonBodyText.
 */
@Composable
internal fun Paragraph(text: String, size: ParagraphSize) =
    if (size == ParagraphSize.Small) SmallBodyText(text = text) else CommonBodyText(text = text)
