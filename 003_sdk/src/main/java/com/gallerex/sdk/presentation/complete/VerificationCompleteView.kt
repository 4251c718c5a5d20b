/*
 * Shows the screen that ends the verification flow. It gets the complete-stage view model, starts
 * a one-time effect with it, and passes the view model's current UI state into the shared
 * scaffold. The scaffold receives the title and message section, a square image, a next button
 * that hands the resolved activity to onContinue, and the error and loading flags from the same
 * state. The texts come from the stage data when it is present, and from string resources
 * otherwise.
 */
package com.gallerex.sdk.presentation.complete

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.BodyText
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ContentImage
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.composable.TitleText
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.utils.resolveActivity

/**
 * The final screen shown at the end of the verification flow.
 * Displays a success message to the user confirming the process has concluded.
 */
@Composable
fun VerificationCompleteView() {
    val viewModel: VerificationCompleteViewModel = viewModel()

    // Keyed on Unit, so CompleteEffect starts once when this composable enters composition and is
    // not restarted when it recomposes.
    LaunchedEffect(Unit) { CompleteEffect(viewModel) }

    val uiState = viewModel.uiState.value

    val context = LocalContext.current
    // Resolved during composition so that the click lambda below can pass it to onContinue.
    val activity = context.resolveActivity()

    // The cast needs data to be null or a CompleteMessage, or it throws. A null value makes
    // InfoSection fall back to its default texts.
    ScreenScaffold(
        onBack = viewModel::onBackPressed,
        content = { InfoSection(uiState.data as CompleteMessage?) },
        image = { MainImage() },
        buttonSettings = ButtonSettings(onClick = { viewModel.onContinue(activity) }, buttonTextResId = R.string.cc_next),
        error = uiState.error,
        isLoading = uiState.isLoading
    )
}

@Composable
internal fun MainImage() {
    // Full width with an aspect ratio of 1, so the height always equals the width.
    ContentImage(
        Modifier.fillMaxWidth().aspectRatio(1f),
        R.drawable.verification_complete_main_image,
        contentDescriptionResId = R.string.cc_verification_complete_main_image_content_description
    )
}

// Falls back to the default texts when the stage defines no title or message
@Composable
internal fun InfoSection(completeMessage: CompleteMessage?) {
    // The heading semantics let screen readers jump straight to the title.
    TitleText(
        Modifier.semantics { heading() },
        completeMessage?.title ?: stringResource(R.string.cc_verification_complete_title)
    )
    VerticalSpacer()
    // A polite live region makes screen readers announce changes to the message without
    // interrupting current speech.
    BodyText(
        Modifier.semantics { liveRegion = LiveRegionMode.Polite },
        completeMessage?.message ?: stringResource(R.string.cc_verification_complete_subtitle),
        TextAlign.Center
    )
}
