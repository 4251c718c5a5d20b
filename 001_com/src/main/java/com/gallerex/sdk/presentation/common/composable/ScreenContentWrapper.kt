/*
 * Passes the screen title, document model, loading flag and footer settings straight through to
 * ScreenView, mapping its short parameter names onto ScreenView's longer ones.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.domain.model.DocumentModel

/**
 * Screen Content Wrapper
 * 
 * Wraps ScreenView with a DocumentModel.
 */
@Composable
fun ScreenContentWrapper(
    title: String,
    model: DocumentModel,
    isLoading: Boolean,
    isVisible: Boolean,
    topInset: Long,
    bottomInset: Long,
    spacing: Long,
    onClick: () -> Unit,
    isLoggingEnabled: Boolean,
    content: @Composable () -> Unit,
) {
    // isVisible drives the extra footer section, topInset and bottomInset become the header and
    // footer slot heights, spacing pads the footer slot, and onClick handles footer slot clicks.
    ScreenView(
        title = title,
        model = model,
        isLoading = isLoading,
        isVisibleExtraFooterSection = isVisible,
        headerSlotHeight = topInset,
        footerSlotHeight = bottomInset,
        paddingFooterSlot = spacing,
        onSupportFooterSlotClick = onClick,
        isLoggingEnabled = isLoggingEnabled,
        content = content
    )
}
