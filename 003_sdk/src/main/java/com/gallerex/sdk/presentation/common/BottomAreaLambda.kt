/*
 * Composable lambda that draws the button area on the theme background colour, choosing between a
 * loading indicator, nothing at all, or the buttons. With no topSection and showTop false, it
 * shows a centred loading indicator only when showBottom is also false. Otherwise it draws the top
 * button, if present, followed by a spacer. When showTop is set, it also draws the alternate
 * button for bottomSection between spacers.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.common.composable.ActionButton
import com.gallerex.sdk.presentation.common.composable.ActionButtonAlternate
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.HighlightedTextComposable
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator2
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * This lambda represents the Layout logic for the bottom buttons in `BottomArea`.
 */
val BottomAreaLambda: @Composable (
    topSection: ButtonSettings?,
    showTop: Boolean,
    bottomSection: ButtonSettings?,
    showBottom: Boolean,
) -> Unit = { topSection, showTop, bottomSection, showBottom ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getLocalSdkColors(MaterialTheme).background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: topSection null, showTop false and showBottom true leave the column empty.
        if (topSection == null && !showTop) {
            if (!showBottom) {
                Box(
                    modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
                ) {
                    // The loading indicator is centred across the full width.
                    LoadingIndicator2()
                }
            }
        } else {
            // When showTop is true but topSection is null, this button is skipped and only the
            // bottom button can appear.
            topSection?.let {
                // The label comes from ScreenScaffold.resolveText, so each button text is resolved
                // from its own settings.
                val buttonText = ScreenScaffold.resolveText(it)
                // imePadding is added only when addImePadding is set, which lets this button move
                // with the soft keyboard.
                val buttonModifier = if (it.addImePadding)
                    Modifier
                        .fillMaxWidth()
                        .imePadding() else Modifier
                    .fillMaxWidth()

                // When isLoading is set, HighlightedTextComposable is used instead of
                // ActionButton, and it also receives showBottom.
                if (it.isLoading)
                    HighlightedTextComposable(
                        showBottom,
                        buttonModifier,
                        buttonText,
                        it.enabled,
                        it.onClick
                    )
                else
                    ActionButton(
                        buttonModifier,
                        buttonText,
                        it.enabled,
                        it.onClick
                    )

                // The spacer keeps the top button apart from whatever follows it.
                VerticalSpacer()
            }
            // Whether the bottom button is drawn depends on showTop, not showBottom, and nothing
            // is drawn when bottomSection is null.
            if (showTop) {
                bottomSection?.let {
                    val buttonText = ScreenScaffold.resolveText(it)

                    // The spacers above and below give the alternate button space on both sides.
                    VerticalSpacer()
                    ActionButtonAlternate(
                        Modifier.fillMaxWidth(),
                        buttonText,
                        it.enabled,
                        it.onClick
                    )
                    VerticalSpacer()
                }
            }
        }
    }
}
