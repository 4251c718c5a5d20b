/*
 * Builds the Compose welcome screen that opens a multi-stage capture flow, plus the roadmap list
 * of upcoming stages. WelcomeRoadmapView reads the view model's UI state and hands the close
 * action, the continue button and two content slots to ScreenScaffold. WelcomeScreenDescription
 * shows the welcome title and a shortened message, falling back to string resources. RoadMapView
 * and buildRoadmapStages use the same filter: only Custom stages and the UserConsent default stage
 * count as roadmap entries. That keeps the roadmap numbering and the rendered rows on the same
 * order of stages.
 */
package com.gallerex.sdk.presentation.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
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
import com.gallerex.sdk.navigation.NavigationStore
import com.gallerex.sdk.presentation.common.scrollable
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.composable.TextComposables
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.presentation.common.composable.welcomeRoadmapScreen
import com.gallerex.sdk.utils.parseContactMethods

@Composable
fun WelcomeRoadmapView(viewModel: WelcomeViewModel = viewModel()) {
    // Keyed on Unit, so the effect runs once when the view first enters composition and is not
    // restarted on recomposition. It is declared before the loading check, so it still starts
    // while the screen shows nothing.
    LaunchedEffect(Unit) { WelcomeIntroEffect(viewModel)() }

    // Read through the State delegate, so any new uiState value recomposes this function.
    val uiState by viewModel.uiState
    val state = uiState.viewData
    // While loading, nothing is emitted, and the actions and content below are not built.
    if (uiState.isLoading) return

    val onClose = ClearSessionAction(viewModel)

    val onContinue = WelcomeStartAction(viewModel)

    val button = ButtonSettings(
        buttonTextResId = R.string.cc_welcome_roadmap_main_action_button_text, onClick = onContinue
    )

    val leftContent = WelcomeStageContent(state)
    // The stages content fills the scaffold's right slot, next to the single stage content on the
    // left.
    val centerContent = WelcomeStagesContent(state)

    ScreenScaffold(
        onCloseClicked = onClose,
        leftContent = leftContent,
        rightContent = centerContent,
        buttonSettings = button,
        bottomLogo = uiState.bottomLogo,
        showBottomLogo = uiState.showBottomLogo
    )
}

@Composable
fun WelcomeScreenDescription(welcome: Stage.DefaultStage.Welcome?) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // A null welcome stage and a welcome stage with a null message both leave fullText null.
        // Both cases then show the default subtitle below.
        val fullText = welcome?.message
        // The message is split on single spaces and cut to its first 50 words, and "..." is always
        // appended. A three-word message "Verify your identity" becomes "Verify your identity...".
        val shortText = fullText
            ?.split(" ")
            ?.take(50)
            ?.joinToString(" ")
            ?.let { "$it..." }

        // The stage's own title wins. The resource title is used only when the stage or its title
        // is null.
        val title = welcome?.title ?: stringResource(R.string.cc_welcome_title)
        TextComposables.titleText(title = title, textAlign = TextAlign.Start)
        VerticalSpacer()
        TextComposables.subtitleText(
            subtitle = shortText ?: stringResource(R.string.cc_workflowtimeline_subtitle),
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun RoadMapView(list: List<Stage>?) {
    // A null list renders nothing at all, not an empty column.
    if (list == null) return
    // The current navigation document id serves as the active stage id when the roadmap position
    // is computed.
    val activeStageId = NavigationStore.documentId

    // The result has one entry per stage, in the same order as the list. Stages outside the
    // roadmap are kept but marked, so the progress calculation can skip them without losing their
    // position.
    val memberships = list.map { stage ->
        RoadmapMembership(
            taskId = stage.taskId,
            // Only Custom* stages and DefaultStage.UserConsent
            // contribute a numbered row to the roadmap.
            onRoadmap = stage is Stage.CustomStage || stage is Stage.DefaultStage.UserConsent,
        )
    }
    // The result becomes currentRoadmapNumber for welcomeRoadmapScreen.
    val current = computeRoadmapProgress(memberships, activeStageId)

    // The test tag lets UI tests find the roadmap column. The remembered scroll state keeps the
    // scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState())
            .testTag("welcome_roadmap_list"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The full, unfiltered stage list is passed here, together with the computed roadmap
        // number.
        welcomeRoadmapScreen(welcomeViewData = list, currentRoadmapNumber = current, null)
    }
}

/**
 * Indices come from the filtered list, so they stay contiguous across roadmap stages. For example,
 * [Welcome, Document, UserConsent, OTP] gives Document 0, UserConsent 1 and OTP 2. The final else
 * branch cannot be reached while the filter and the when branches test the same types.
 */
@Composable
fun buildRoadmapStages(stages: List<Stage>): List<RoadmapItem> {
    // Phase 1: Keep only CustomStage and UserConsent stages (preserve order)
    val filtered = stages.filter { stage ->
        stage is Stage.CustomStage || stage is Stage.DefaultStage.UserConsent
    }

    // Phase 2: Map to UI representation
    return filtered.mapIndexed { index, stage ->
        when (stage) {
            is Stage.CustomStage -> when (stage) {
                is Stage.CustomStage.EID -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_eid),
                    message = stringResource(R.string.cc_eid_capture_screen_description),
                    false
                )

                is Stage.CustomStage.Document -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_document),
                    message = stringResource(R.string.cc_document_capture_screen_description),
                    false
                )

                is Stage.CustomStage.SelfiePhoto -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_selfie),
                    message = stringResource(
                        R.string.cc_biometric_capture_screen_description
                    ),
                    false
                )

                is Stage.CustomStage.SelfieVideo -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_welcome_roadmap_item_step_selfie_video_title),
                    message = stringResource(R.string.cc_welcome_roadmap_item_step_selfie_video_subtitle),
                    false
                )

                is Stage.CustomStage.AddressCapture -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_address),
                    message = stringResource(R.string.cc_address_capture_screen_description),
                    false
                )

                is Stage.CustomStage.SmartForm -> RoadmapItem(
                    index = index,
                    title = stage.smartFormData?.title
                        ?: stringResource(R.string.cc_smart_form_capture_screen),
                    message = stage.smartFormData?.description
                        ?: stringResource(R.string.cc_smart_form_capture_screen_description),
                    false
                )

                is Stage.CustomStage.CustomerInfo -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_customer_info_title),
                    message = stringResource(R.string.cc_customer_info_subtitle),
                    false
                )

                is Stage.CustomStage.OTP -> {
                    // The subtitle adapts to the contact methods configured on the OTP stage.
                    val title = stringResource(R.string.cc_otp_capture_screen)
                    // Turning the parsed methods into a set means duplicates do not matter. The
                    // checks below match the exact strings "email" and "mobile".
                    val contactMethods = parseContactMethods(stage.mode).toSet()
                    val hasEmail = contactMethods.contains("email")
                    val hasMobile = contactMethods.contains("mobile")
                    RoadmapItem(
                        index = index,
                        title = title,
                        message = stringResource(
                            when {
                                // Both methods present selects the combined email-or-phone
                                // subtitle.
                                hasEmail && hasMobile -> R.string.cc_welcome_roadmap_otp_subtitle_email_or_phone
                                hasEmail -> R.string.cc_welcome_roadmap_otp_subtitle_email
                                // Mobile alone reuses the general OTP capture description. Neither
                                // method falls through to the combined subtitle as well.
                                hasMobile -> R.string.cc_otp_capture_screen_description
                                else -> R.string.cc_welcome_roadmap_otp_subtitle_email_or_phone
                            }
                        ),
                        false
                    )
                }

                is Stage.CustomStage.ProofOfAddress -> RoadmapItem(
                    index = index,
                    title = stringResource(R.string.cc_proof_of_address),
                    message = stringResource(R.string.cc_proof_of_address_capture_description),
                    false
                )

            }

            is Stage.DefaultStage.UserConsent -> RoadmapItem(
                index = index,
                title = stringResource(R.string.cc_consent_screen),
                message = stringResource(R.string.cc_consent_screen_description)
            )

            else -> error("BuildRoadmapStages filter guarantees CustomStage or UserConsent only; got ${stage::class}")
        }
    }

}
