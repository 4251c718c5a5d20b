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
import com.gallerex.sdk.presentation.common.composable.CardComposables
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.SdkThemeColors

/**
 * The duration argument is passed as the title's maximum line count, so Toast.LENGTH_LONG (1)
 * limits the message to one line.
 */
@Composable
fun ToastDocumentImagePreview(
    icon: Int? = null,
    message: String,
    duration: Int = Toast.LENGTH_LONG,
    onClick: (() -> Unit)? = null,
) {
    // Width follows the widest child, and the card is clickable only when onClick is given;
    // otherwise an empty lambda keeps the parameter non-null.
    CardComposables.CardView(
        modifier = Modifier.width(IntrinsicSize.Max),
        backgroundColor = Color(color = 0x73000000),
        shape = AppShapes.defaultCardShape,
        icon = icon?.let { painterResource(id = it) },
        iconColorFilter = ColorFilter.tint(SdkThemeColors.white),
        title = message,
        titleTextAlign = TextAlign.Center,
        titleContentColor = SdkThemeColors.white,
        titleMaxLines = duration,
        verticalItemSpacing = Dp(SpacingSize.Medium.size),
        baseContentPadding = Dp(SpacingSize.Medium.size),
        enabled = onClick != null,
        onClick = onClick ?: {}
    )
}
