/*
 * Lays out a full-screen column with a weighted content box on top and a Footer below it. The
 * content box shows either Overlay or NonOverlay, chosen by useBoxScope, and both get the same
 * title, colors, back handler, logging flag, content and language code. Reading uiState.value
 * during composition means a change of language recomposes this layout, so the content and the
 * footer are updated together.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.presentation.common.utils.Language

/**
 * Screen view content composable that displays the content and the footer
 */
@Composable
fun ScreenViewContent(
    model: DocumentModel,
    isEnabled: Boolean,
    items: List<IdentityDocumentType>,
    useBoxScope: Boolean,
    title: String,
    textColor: Color,
    containerColor: Color,
    onBack: () -> Unit,
    isLoggingEnabled: Boolean,
    content: @Composable () -> Unit,
    uiState: State<Language>,
) {
    // Top and bottom padding come from the status bar and navigation bar insets, so neither the
    // content nor the footer draws under the system bars.
    Column(
        modifier = Modifier
            .testTag("screen_view_root")
            .fillMaxSize()
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content Container
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Only one branch runs in each composition, and flipping useBoxScope swaps which
            // composable hosts the content while passing identical arguments.
            if (useBoxScope) {
                Overlay(
                    title = title,
                    textColor = textColor,
                    containerColor = containerColor,
                    onBack = onBack,
                    isLoggingEnabled = isLoggingEnabled,
                    content = content,
                    currentLanguage = uiState.value.code
                )
            } else {
                NonOverlay(
                    title = title,
                    textColor = textColor,
                    containerColor = containerColor,
                    onBack = onBack,
                    isLoggingEnabled = isLoggingEnabled,
                    content = content,
                    currentLanguage = uiState.value.code
                )
            }
        }

        // Footer has no weight, so it is measured at its own height and the weighted content box
        // above it takes the rest. It receives the whole current Language value, not just its
        // code.
        Footer(
            modifier = Modifier.testTag("screen_footer_container"),
            model = model,
            isEnabled = isEnabled,
            uiState = uiState.value,
            items = items
        )
    }
}
