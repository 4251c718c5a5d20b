/*
 * Holds fixed values and renders them through ErrorScreen, passing title as the message, enabled
 * as the loading flag and onAction as the back-click handler.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.DocumentModel

internal class DocumentContentWrapper(
    private val title: String,
    private val model: DocumentModel,
    private val enabled: Boolean,
    private val onAction: BackButtonAction
) {
    @Composable
    fun Content() {
        ErrorScreen(
            message = title,
            model = model,
            isLoading = enabled,
            onBackButtonClick = onAction
        )
    }
}
