/*
 * Composable text wrappers that give each on-screen text role its own typography style and SDK
 * colour, both read from MaterialTheme extensions. They share no state and can be called in any
 * order. The title and subtitle choose a smaller style when the screen is shorter than 641 dp.
 * SmallBodyText either draws plain text or hands off to MarqueeText, which shows a single line
 * that scrolls sideways, driven by a coroutine keyed on a remembered boolean flag.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * Fills the width and centres the text by default, and the caller can override either.
 */
@Composable
internal fun CommonTitleText(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    color: Color = MaterialTheme.localSdkColors.titleColor,
    textAlign: TextAlign = TextAlign.Center,
) {
    val configuration = LocalConfiguration.current
    // Short screens get a smaller title font
    val titleStyle = if (configuration.screenHeightDp < 641) {
        // A 640 dp tall screen takes this branch and keeps every other property of the theme title
        // style, changing only the size to 28 sp. Screens of 641 dp and taller use the theme style
        // unchanged.
        MaterialTheme.appTypography.titleStyle.copy(fontSize = 28.sp)
    } else {
        MaterialTheme.appTypography.titleStyle
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = titleStyle,
    )
}

/**
 * The default is a bare Modifier rather than fillMaxWidth, so the dialog title wraps its content
 * unless the caller widens it.
 */
@Composable
internal fun AlertDialogTitleText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.localSdkColors.alertDialogTitleColor,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.appTypography.alertDialogTitleStyle,
    )
}

/**
 * Unlike the other wrappers, textAlign has no default, so every caller must pass one.
 */
@Composable
internal fun SubTitleText(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    textAlign: TextAlign,
    color: Color = MaterialTheme.localSdkColors.subTitleColor,
) {
    val configuration = LocalConfiguration.current
    // Uses the same 641 dp threshold as the title. On taller screens the subtitle uses bodyStyle,
    // the same style as CommonBodyText.
    val instructionsStyle = if (configuration.screenHeightDp < 641) {
        MaterialTheme.appTypography.smallSubTitleStyle
    } else {
        MaterialTheme.appTypography.bodyStyle
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = instructionsStyle,
    )
}

/**
 * Uses one style at every screen height.
 */
@Composable
internal fun InstructionsText(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    color: Color = MaterialTheme.localSdkColors.instructionsColor,
    textAlign: TextAlign = TextAlign.Center,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.appTypography.instructionsStyle,
    )
}

/**
 * Alignment is fixed to Start and cannot be changed through a parameter.
 */
@Composable
internal fun CommonBodyText(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    color: Color = MaterialTheme.localSdkColors.bodyColor,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Start,
        style = MaterialTheme.appTypography.bodyStyle,
    )
}

@Composable
internal fun SmallBodyText(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    marquee: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.localSdkColors.bodyColor,
) {
    // In marquee mode, maxLines and textAlign are not passed on, and MarqueeText always draws
    // exactly one line.
    if (marquee) {
        MarqueeText(
            modifier = modifier,
            text = text,
            textStyle = MaterialTheme.appTypography.smallBodyStyle,
            color = color,
        )
    } else {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            maxLines = maxLines,
            style = MaterialTheme.appTypography.smallBodyStyle,
        )
    }
}

@Composable
internal fun MarqueeText(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle,
    color: Color,
) {
    // Both values are remembered, so the scroll position and the flag survive recomposition. The
    // flag starts as true.
    val scrollState = rememberScrollState()
    val scrollToEnd = remember { mutableStateOf(true) }

    // Restarts whenever the scroll direction flag changes
    LaunchedEffect(scrollToEnd.value) {
        // The routine gets the mutable state object, not its current value, so anything it writes
        // to the flag changes the effect key.
        ScrollToggleRoutine(
            listState = scrollState,
            isVisible = scrollToEnd,
        )
    }

    // horizontalScroll lets a line wider than its bounds be moved through scrollState, while
    // maxLines = 1 keeps the text on one line.
    Text(
        text = text,
        modifier = modifier.horizontalScroll(scrollState),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}
