package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.theme.ThemeColors2

/** Document scanner screen. The title is built from the selected document kind and side. */
@Composable
fun DocumentScannerView() {
    val viewModel: DocumentScannerViewModel = viewModel()
    // The Unit key makes the start effect run once each time the screen enters composition.
    LaunchedEffect(Unit) { DocumentScreenStartEffect(viewModel).start() }
    val state = viewModel.state.value
    // A nullable cast: null passes through, but data of another type throws ClassCastException.
    val extra = state.data as DocumentScannerViewData?
    val content = DocumentScannerScreenContent(extra, state, viewModel)
    ScreenView(
        screenTitle = getTitle(extra),
        bottomLogoState = state.documentModel,
        enabled = state.showBottomLogo,
        hasScrollableContent = true,
        topBarTextColor = androidx.compose.ui.graphics.Color(ThemeColors2.white.toULong()),
        footerColor = androidx.compose.ui.graphics.Color(ThemeColors2.black.toULong()),
        onBackPressedCallback = BackButtonClickReference(viewModel),
        content = { with(content) { invoke() } },
    )
}

@Composable
fun getTitle(data: DocumentScannerViewData?): String {
    // Null data, or any other kind, gives the generic scanner title.
    val title = when (data?.documentType) {
        DocumentKind.PASSPORT -> stringResource(R.string.cc_passport)
        DocumentKind.DRIVING_LICENSE -> stringResource(R.string.cc_driving_license)
        DocumentKind.NATIONAL_IDENTITY_CARD -> stringResource(R.string.cc_national_identity_card)
        DocumentKind.RESIDENCE_PERMIT -> stringResource(R.string.cc_document_scanner_screen_title_residence_permit_card)
        else -> stringResource(R.string.cc_document_scanner_screen_title)
    }
    // Without view data the suffix is skipped. For example, a passport's front gives "<passport>
    // <front suffix>", while no data gives only the generic title.
    return title + if (data == null) "" else getTitleSuffix(data)
}

@Composable
fun getTitleSuffix(data: DocumentScannerViewData): String = when (data.documentSide) {
    // Each suffix carries its own leading space, so an unknown side adds nothing and leaves no
    // trailing space.
    DocumentSide.FRONT -> " " + stringResource(R.string.cc_document_scanner_screen_title_front_suffix)
    DocumentSide.BACK -> " " + stringResource(R.string.cc_back)
    else -> ""
}
