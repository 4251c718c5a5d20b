/*
 * Builds a user action screen by placing an animated column inside ScreenView. The column holds
 * optional leading and trailing content and up to two buttons. The file also resolves the text a
 * button shows.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.presentation.common.AnimatedColumnLayout
import com.gallerex.sdk.domain.model.UserActionDefaults

@Composable
fun UserActionScreenView(
    title: String = "",
    onClick: () -> Unit,
    leadingContent: (@Composable ColumnScope.() -> Unit)? = null,
    trailingContent: (@Composable ColumnScope.() -> Unit)? = null,
    enabled: Boolean = false,
    primaryButton: ButtonSettings? = null,
    secondaryButton: ButtonSettings? = null,
    action: DocumentModel = UserActionDefaults,
    visible: Boolean = false,
    //progress loader
    showProgress: Boolean = false,
    dismissible: Boolean = true,
    fullScreen: Boolean = false
) {
    // The scroll state is remembered, so the column keeps its scroll position across
    // recompositions; onClick serves as the back press handler.
    ScreenView(title, action, visible, content = {
        AnimatedColumnLayout(leadingContent,
            trailingContent,
            primaryButton,
            secondaryButton,
            fullScreen,
            rememberScrollState(),
            dismissible
        )
    }, onBackPressedCallback = onClick, showProgressBar = showProgress)
}

@Composable
internal fun ButtonSettings.resolveButtonText(): String {
    // A string resource id wins over literal text, and literal text wins over an empty string;
    // with no id and the text "OK", the result is "OK".
    return this.buttonTextResId?.let { stringResource(it) }
        ?: this.buttonText
        ?: ""
}
