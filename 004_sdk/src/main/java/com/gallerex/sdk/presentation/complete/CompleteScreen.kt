/*
 * Shows the final verification screen with an image, a title and subtitle, and a next button. On
 * entry it records analytics, marks the complete stage and closes the analytics session. After
 * that, every action and the loading and enabled flags go through VerificationCompleteViewModel.
 * The title and subtitle come from the view model's completion message when it is present, and
 * otherwise from string resources.
 */
package com.gallerex.sdk.presentation.complete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.StageEvent
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.composable.CCImage
import com.gallerex.sdk.presentation.common.composable.CCSubtitleText
import com.gallerex.sdk.presentation.common.composable.CCTitleText
import com.gallerex.sdk.presentation.common.composable.CCVerticalSpace
import com.gallerex.sdk.presentation.common.composable.NextButtonState
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.CCSpacing
import com.gallerex.sdk.utils.findActivity

@Composable
internal fun VerificationCompleteView() {
    val viewModel = viewModel<VerificationCompleteViewModel>()

    // Keyed on Unit, so these three calls run once when the view enters composition, not on each
    // recomposition; the session is finished only after the stage is set.
    LaunchedEffect(Unit) {
        viewModel.trackScreen(AnalyticsEvent.COMPLETION_STAGE)
        viewModel.setStage(StageEvent.COMPLETE)
        AnalyticsRegistry.finishSession(
            "${StageNavigator.sessionId}"
        )
    }

    // Read during composition; the message and the loading and enabled flags below all come from
    // this one value.
    val uiState = viewModel.state.value

    // Resolved here because the click lambda is not composable and cannot read LocalContext;
    // onNext receives this activity.
    val currentActivity = LocalContext.current.findActivity()

        UserActionScreenView(
            content = {
                Column(
                    modifier =
                        Modifier.padding(
                            horizontal = Dp(CCSpacing.Large.value),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    InfoSection(uiState.completionMessage)
                }
            },
            image = { MainImage() },
            nextButton =
                NextButtonState(
                    text = R.string.cc_next,
                    onClick = {
                        viewModel.onNext(
                            activity = currentActivity,
                        )
                    },
                ),
            onBack = viewModel::onBack,
            isLoading = uiState.isLoading,
            isEnabled = uiState.isEnabled,
        )

}

@Composable
private fun MainImage() {
    // A square image stretched to full width, with its height taken from the width by the 1:1
    // aspect ratio.
    CCImage(
        modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
        image = R.drawable.verification_complete_main_image,
        contentDescription =
            R.string.cc_verification_complete_main_image_content_description,
    )
}

@Composable
private fun InfoSection(info: CompletionMessage?) {
    CCTitleText(
        modifier =
            Modifier.semantics {
                // The title and the subtitle are both marked as headings and kept out of traversal
                // grouping, so accessibility services can reach each one through heading
                // navigation.
                isTraversalGroup = false
                this.heading()
            },
        title = info?.title ?: stringResource(R.string.cc_verification_complete_title),
    )
    CCVerticalSpace()
    CCSubtitleText(
        modifier =
            Modifier.semantics {
                isTraversalGroup = false
                this.heading()
            },
        subtitle = info?.subtitle ?: stringResource(R.string.cc_verification_complete_subtitle),
        align = TextAlign.Center,
    )
}
