/*
 * Shows the verification-complete screen and records that the user reached it. On first
 * composition it logs a completion event, sets the analytics stage to COMPLETE and touches the
 * current task in TaskThrottle. It then reads the view model's state for the text, document and
 * loading flag, and passes UserActionScreenView a centered text column (InfoSection) and a square
 * image (MainImage). The primary button passes the host Activity to onNextClick, and the screen's
 * onClick goes to onBackButtonClick.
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.composable.TintedImage
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

@Composable
internal fun VerificationCompleteView() {
    val viewModel: VerificationCompleteViewModel = viewModel()
    // Keyed on Unit, so these three steps run once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackEvent(AnalyticsEvent.COMPLETION_STAGE)
        viewModel.setStage(AnalyticsStage.COMPLETE)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    val uiState = viewModel.uiState.value

    // Resolved during composition so the Next lambda can capture it; the !! throws if the context
    // chain holds no Activity.
    val activity = with(DeviceAndPhoneUtils) { LocalContext.current.findActivity()!! }

    UserActionScreenView(
        onClick = viewModel::onBackButtonClick,
        leadingContent = {
            Column(
                modifier = Modifier.padding(horizontal = SpacingSize.Large.size.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Null view data, as when no Complete stage exists, makes InfoSection use the
                // default strings; data of any other type makes this cast throw.
                InfoSection(uiState.data as VerificationCompleteViewData?)
            }
        },
        trailingContent = { MainImage() },
        primaryButton = ButtonSettings(
            buttonTextResId = R.string.cc_next,
            onClick = { viewModel.onNextClick(activity) }
        ),
        action = uiState.document,
        showProgress = uiState.isLoading
    )
}

@Composable
internal fun InfoSection(data: VerificationCompleteViewData?) {
    // Each text falls back on its own, so a stage with a title but a null message shows the custom
    // title above the default subtitle; heading semantics lets screen readers jump to it.
    CommonTexts.CommonTitleText(
        text = data?.customTitle ?: stringResource(R.string.cc_verification_complete_title),
        modifier = Modifier.semantics { heading() }
    )
    CommonSpacers.spacerVertical8Dp()
    CommonTexts.InstructionsText(
        text = data?.customMessage
            ?: stringResource(R.string.cc_verification_complete_subtitle),
        modifier = Modifier.semantics { },
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun MainImage() {
    // fillMaxWidth with aspectRatio(1f) makes the image as tall as it is wide.
    TintedImage(
        imageResId = R.drawable.verification_complete_main_image,
        descriptionResId = R.string.cc_verification_complete_main_image_content_description,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    )
}
