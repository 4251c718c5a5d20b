/*
 * Shows a message as a compact, semi-transparent dark toast card with an optional tinted icon, and
 * makes it clickable only when a handler is given.
 */
package com.gallerex.sdk.presentation.scanner

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.composable.CardView
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppColors

@Composable
fun ToastDocumentImagePreview(
    iconRes: Int? = null,
    message: String,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null
) {
    // IntrinsicSize.Max sizes the card to its content's widest intrinsic width; alpha 0x73 is
    // about 45% opacity over black. A null onClick gives clickable false and an empty lambda, so
    // CardView always receives a non-null handler.
    CardView(
        modifier = Modifier.width(IntrinsicSize.Max),
        backgroundColor = Color(0x73_000000),
        borderColor = CCDesign.transparentColor(),
        iconData = iconRes?.let { painterResource(it) },
        iconTint = ColorFilter.tint(AppColors.toastText),
        textAlign = TextAlign.Center,
        textColor = AppColors.toastText,
        maxLines = maxLines,
        padding = SpacingSize.Medium.value.dp,
        textPadding = SpacingSize.Medium.value.dp,
        text = message,
        clickable = onClick != null,
        onClick = onClick ?: {}
    )
}
