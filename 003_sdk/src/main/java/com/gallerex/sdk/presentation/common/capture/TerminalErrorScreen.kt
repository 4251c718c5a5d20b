/*
 * Shows a terminal capture error on a ScreenScaffold. The spec's resource ids supply the title and
 * the start-aligned description text. A single action button labelled with the SDK's exit string
 * calls onExit.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureSpec
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.composable.text

@Suppress("UNUSED_PARAMETER")
@Composable
public fun TerminalErrorScreen(
    spec: CaptureSpec,
    onExit: () -> Unit,
    secondaryButtonSettings: ButtonSettings? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // Only the title, description and action button are passed to the scaffold.
    ScreenScaffold(
        title = stringResource(spec.titleResId),
        description = {
            text(text = stringResource(spec.messageResId), textAlign = TextAlign.Start)
        },
        actionButtonSettings = ButtonSettings(
            buttonTextResId = R.string.cc_exit,
            onClick = { onExit() }
        )
    )
}
