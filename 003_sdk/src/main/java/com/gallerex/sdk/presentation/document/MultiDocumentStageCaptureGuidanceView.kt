/*
 * Renders the guidance screen shown between document capture stages, and names the previously
 * captured document type in its body text. The entry composable gets its view model and fires the
 * analytics action once. It then reads the current UI state and passes plain values and callbacks
 * to a stateless content composable. That composable places the info text inside the shared
 * scaffold, under a Next button.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ContentContainer
import com.gallerex.sdk.presentation.common.composable.DescriptionText
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold

@Composable
fun MultiDocumentStageCaptureGuidanceView() {
    val viewModel = viewModel<MultiDocumentStageCaptureGuidanceViewModel>()

    // With the Unit key, the analytics action runs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        GuidanceAnalyticsAction(viewModel)()
    }

    val state = viewModel.uiState.value

    // Missing view data or a null name id both become 0, which InfoSection treats as unknown and
    // replaces with the default title.
    val previousDocumentNameId = state.viewData?.previousDocumentTypeNameId ?: 0
    val bottomLogoState = state.bottomLogoState
    val enabled = state.enabled
    val onBackButtonClick = viewModel::handleBackButtonClick
    val onNextClick = viewModel::handleNavigateNext

    MultiDocumentStageCaptureGuidanceContent(
        previousDocumentNameId = previousDocumentNameId,
        bottomLogoState = bottomLogoState,
        enabled = enabled,
        onBackButtonClick = onBackButtonClick,
        onNextClick = onNextClick
    )
}

@Composable
fun MultiDocumentStageCaptureGuidanceContent(
    previousDocumentNameId: Int,
    bottomLogoState: BottomLogoState,
    enabled: Boolean,
    onBackButtonClick: () -> Unit,
    onNextClick: () -> Unit
) {
    val title = stringResource(R.string.cc_multi_stage_document_guidance_title)
    val buttonSettings = ButtonSettings(
        buttonTextResId = R.string.cc_next,
        onClick = { onNextClick() }
    )
    // The scaffold's header slot is left empty.
    val header: @Composable () -> Unit = {}

    ScreenScaffold(
        title = title,
        onBackButtonClick = onBackButtonClick,
        buttonSettings = buttonSettings,
        bottomLogoState = bottomLogoState,
        enabled = enabled,
        header = header,
        content = {
            InfoSection(previousDocumentNameId)
        }
    )
}

@Composable
fun MainImage() {
    ContentContainer { }
}

@Composable
fun InfoSection(previousDocumentNameId: Int) {
    val template = stringResource(R.string.cc_multi_stage_document_guidance_body)
    // Fall back to a generic document name when the previous document type is unknown
    val documentNameId = if (previousDocumentNameId != 0) {
        previousDocumentNameId
    } else {
        R.string.cc_scanner_quality_checker_item_default_title
    }
    val documentName = stringResource(documentNameId)
    // String.format puts the resolved document name into the body template using the default
    // locale.
    val bodyText = String.format(template, documentName)

    DescriptionText(
        text = bodyText,
        textAlign = TextAlign.Start
    )
}
