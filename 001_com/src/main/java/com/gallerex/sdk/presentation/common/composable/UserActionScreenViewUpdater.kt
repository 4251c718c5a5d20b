/*
 * Captures every argument of UserActionScreenView at construction and passes them into it each
 * time the instance is invoked as a composable, so the whole screen can be handed around as one
 * object.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.DocumentModel

class UserActionScreenViewUpdater(
    private val title: String,
    private val onClick: () -> Unit,
    private val leadingContent: (@Composable ColumnScope.() -> Unit)?,
    private val trailingContent: (@Composable ColumnScope.() -> Unit)?,
    private val enabled: Boolean,
    private val primaryButton: ButtonSettings?,
    private val secondaryButton: ButtonSettings?,
    private val action: DocumentModel,
    private val visible: Boolean,
    private val showProgress: Boolean,
    private val dismissible: Boolean,
    private val fullScreen: Boolean
) {

    @Composable
    operator fun invoke() {
        // After onClick, which sits in its own slot, the arguments go by position. Reordering the
        // parameters here or in UserActionScreenView could silently swap values between the
        // same-typed Booleans.
        UserActionScreenView(title,
            onClick = onClick,
            leadingContent,
            trailingContent,
            enabled,
            primaryButton,
            secondaryButton,
            action,
            visible,
            showProgress,
            dismissible,
            fullScreen
        )
    }
}
