/*
 * Renders a welcome screen that introduces a flow and lists its upcoming steps, driven by the
 * state held in WelcomeViewModel. WelcomeRoadmapView reads that state and, once loading ends,
 * fills a UserActionScreenView with two parts: a title-and-description block built from the
 * welcome stage, and a scrollable roadmap built from the stage list. buildRoadmapStages turns the
 * domain stages into RoadmapStage rows with localized text, so it has to run inside composition.
 * The back and main-button clicks are passed straight to the view model.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.composable.RoadmapStage
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.RoadmapList
import com.gallerex.sdk.utils.ContactTypeUtils

@Composable
internal fun WelcomeRoadmapView(
    viewModel: WelcomeViewModel = viewModel()
) {
    // The key is Unit, so the block starts once when this composable enters composition and is not
    // restarted on recomposition; whatever WelcomeScreenTrackingAction returns is used as the
    // suspend block.
    LaunchedEffect(Unit, block = WelcomeScreenTrackingAction(viewModel))

    // Reading the state through the delegate subscribes this composable, so a new state value
    // triggers recomposition.
    val state by viewModel.state

    // A null data value gives a null roadmap, and both child views handle that; a non-null value
    // of any other type throws ClassCastException.
    val roadmap = state.data as WelcomeRoadmapViewData?

    if (!state.isLoading)
        // While the state is loading nothing is emitted here, so the screen stays blank until
        // loading ends.
        UserActionScreenView(
            onClick = { viewModel.onBackButtonClick() },
            leadingContent = { WelcomeScreenDescription(roadmap?.welcomeStage) },
            trailingContent = { RoadMapView(roadmap?.stagesList?.let { buildRoadmapStages(it) }) },
            primaryButton = ButtonSettings(
                buttonTextResId = R.string.cc_welcome_roadmap_main_action_button_text,
                onClick = { viewModel.navigateToWelcome() },
            ),
            action = state.documentModel,
            showProgress = state.isLoading,
        )
}

/**
 * Places its content at the bottom of the available space and aligns it to the start edge.
 */
@Composable
internal fun WelcomeScreenDescription(welcome: Stage.DefaultStage.Welcome?) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {

        // Keeps at most the first 50 space-separated words and always appends "...". For example,
        // "Verify your identity" becomes "Verify your identity...". An empty message splits to one
        // empty word and yields just "...", so the resource fallback below is used only when the
        // welcome stage or its message is null.
        val description =
            welcome?.message?.split(" ")?.take(50)?.joinToString(" ")
                ?.plus("...")

        // Uses the stage title when there is one; a null stage or title falls back to the default
        // welcome title resource.
        CommonTexts.CommonTitleText(
            text = welcome?.title ?: stringResource(id = R.string.cc_welcome_title),
            textAlign = TextAlign.Start
        )

        CommonSpacers.spacerVertical16Dp()

        CommonTexts.SubTitleText(
            text = description ?: stringResource(id = R.string.cc_workflowtimeline_subtitle),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Wraps the roadmap in its own vertical scroll, so a long list of stages scrolls inside the
 * trailing area. The test tag gives UI tests a handle on it.
 */
@Composable
internal fun RoadMapView(stages: List<RoadmapStage>?) {
    // A null list draws nothing, while an empty list still emits the column with an empty
    // RoadmapList.
    if (stages == null) return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("welcome_roadmap_list"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RoadmapList(stages, Modifier, false)
    }
}

@Composable
internal fun buildRoadmapStages(stages: List<Stage>): List<RoadmapStage> =
    stages
        .filter { it is Stage.CustomStage || it is Stage.DefaultStage.UserConsent }
        .mapIndexed { index, stage ->
            when (stage) {
                is Stage.DefaultStage.UserConsent -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_consent_screen),
                    subTitle = stringResource(R.string.cc_consent_screen_description),
                )

                is Stage.CustomStage.SelfieVideo -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_welcome_roadmap_item_step_selfie_video_title),
                    subTitle = stringResource(R.string.cc_welcome_roadmap_item_step_selfie_video_subtitle),
                    completed = false
                )

                is Stage.CustomStage.SelfiePhoto -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_selfie),
                    subTitle = stringResource(R.string.cc_biometric_capture_screen_description),
                    completed = false
                )

                is Stage.CustomStage.Document -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_document_capture_screen),
                    subTitle = stringResource(R.string.cc_document_capture_screen_description),
                    completed = false
                )

                is Stage.CustomStage.EID -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_eid),
                    subTitle = stringResource(R.string.cc_eid_capture_screen_description),
                    completed = false
                )

                is Stage.CustomStage.SmartForm -> RoadmapStage(
                    index = index,
                    title = stage.smartFormData?.title
                        ?: stringResource(R.string.cc_smart_form_capture_screen),
                    subTitle = stage.smartFormData?.description
                        ?: stringResource(R.string.cc_smart_form_capture_screen_description),
                    completed = false
                )

                is Stage.CustomStage.CustomerInfo -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_customer_info_title),
                    subTitle = stringResource(R.string.cc_customer_info_subtitle),
                    completed = false
                )

                is Stage.CustomStage.AddressCapture -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_address),
                    subTitle = stringResource(R.string.cc_address_capture_screen_description),
                    completed = false
                )

                is Stage.CustomStage.ProofOfAddress -> RoadmapStage(
                    index = index,
                    title = stringResource(R.string.cc_proof_of_address),
                    subTitle = stringResource(R.string.cc_proof_of_address_capture_description),
                    completed = false
                )

                is Stage.CustomStage.OTP -> {
                    // The subtitle is picked from the distinct set of contact types: email only and
                    // mobile only each have their own text; both together, or neither, fall back to
                    // R.string.cc_welcome_roadmap_otp_subtitle_email_or_phone.
                    val types = ContactTypeUtils.distinctContactTypes(stage.mode).toSet()
                    // These are exact string matches, so a contact type spelled or cased any other
                    // way counts as neither email nor phone and gets the fallback text.
                    val hasEmail = types.contains("email")
                    val hasPhone = types.contains("mobile")
                    RoadmapStage(
                        index = index,
                        title = stringResource(R.string.cc_otp_capture_screen),
                        subTitle = stringResource(
                            when {
                                hasEmail && hasPhone -> R.string.cc_welcome_roadmap_otp_subtitle_email_or_phone
                                hasEmail -> R.string.cc_welcome_roadmap_otp_subtitle_email
                                hasPhone -> R.string.cc_otp_capture_screen_description
                                else -> R.string.cc_welcome_roadmap_otp_subtitle_email_or_phone
                            }
                        ),
                        completed = false
                    )
                }

                else -> error("BuildRoadmapStages filter guarantees CustomStage or UserConsent only; got ${stage::class}")
            }
        }
