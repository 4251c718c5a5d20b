/*
 * Shows the guidance screen for multi-stage document capture. The entry composable reads the title
 * view model's state and starts tracking once. It then passes plain values and method references
 * to a stateless content composable, which builds the screen around an info text naming the
 * document type. That name comes from a string resource id in the view model data, with a default
 * title when the id is missing.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.presentation.common.composable.BigImagePlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView

@Composable
fun MultiDocumentStageCaptureGuidanceView() {

    val viewModel = viewModel<DocumentTitleViewModel>()

    // Keyed on Unit, the tracking runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        TrackMultiDocumentGuidance(viewModel)
    }

    val latest = viewModel.uiState.value
    // If the state data is not MultiDocumentStageCaptureGuidanceViewData or has no id, 0 is
    // passed, which InfoSection treats as no document type.
    val nextDocumentTypeNameId = (latest.data as? MultiDocumentStageCaptureGuidanceViewData)?.previousDocumentTypeNameId ?: 0
    val bottomLogoState = latest.bottomLogoState
    val showLeftBottomLogoStep = latest.showBottomLogo

    // Method references give the stateless content its actions without handing it the view model.
    val stageBackButtonReference = viewModel::stageBack
    val navigateNextReference = viewModel::navigateNext

    MultiDocumentStageCaptureGuidanceContent(
        nextDocumentTypeNameId,
        bottomLogoState,
        showLeftBottomLogoStep,
        stageBackButtonReference,
        navigateNextReference,
    )

}

@Composable
fun MultiDocumentStageCaptureGuidanceContent(
    nextDocumentTypeNameId: Int,
    bottomLogoState: DocumentModel,
    showLeftBottomLogoStep: Boolean,
    onBackButtonClick: () -> Unit,
    onNextClick: () -> Unit,
) {

    val title = stringResource(R.string.cc_multi_stage_document_guidance_title)

    val nextButtonSettings = ButtonSettings(
        buttonTextResId = R.string.cc_next, onClick = { onNextClick() }
    )

    UserActionScreenView(
        title = title,
        onClick = onBackButtonClick,
        leadingContent = { InfoSection(nextDocumentTypeNameId) },
        trailingContent = StageCaptureGuidanceLambda.instance,
        primaryButton = nextButtonSettings,
        action = bottomLogoState,
        visible = showLeftBottomLogoStep
    )
}

@Composable
fun MainImage() {
    BigImagePlaceholder.AspectRatioRestrictedContentPlaceholder(GuidanceMainImageLambda.Instance)
}

@Composable
fun InfoSection(nextDocumentTypeNameId: Int) {
    val subtitle = stringResource(R.string.cc_multi_stage_document_guidance_body)
    // 0 is the no-id marker: 0 picks the default item title, and any other value is used as the
    // resource id itself.
    val documentTypeId = if (nextDocumentTypeNameId != 0) nextDocumentTypeNameId
    else R.string.cc_scanner_quality_checker_item_default_title
    val documentTypeName = stringResource(documentTypeId)
    // The body text is used as a format pattern, with the document type name as its argument.
    CommonTexts.SubTitleText(
        text = String.format(subtitle, documentTypeName),
        textAlign = TextAlign.Start
    )
}
