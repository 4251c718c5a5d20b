package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.composable.ScreenView

/** Camera screen that scans one side of the proof of address document, titled by its type (003 getTitle). */
@Composable
fun ProofOfAddressScannerScreenView() {
    val viewModel: ProofOfAddressViewModel4 = viewModel()
    // Keyed on the view model, so the stage analytics run once per view model instance, not on
    // each recomposition.
    LaunchedEffect(viewModel) { StageAnalyticsCoroutine(viewModel)() }
    val state = viewModel.uiState.value
    val viewData = state.data as ProofOfAddressScannerViewData?
    val content = ScannerScreenLambda(viewData, state, viewModel)
    // Front and back add a space and a side suffix to the title. Any other side leaves the title
    // bare.
    val suffix = when (viewModel.side) {
        DocumentSide.FRONT -> " " + stringResource(R.string.cc_document_scanner_screen_title_front_suffix)
        DocumentSide.BACK -> " " + stringResource(R.string.cc_back)
        else -> ""
    }
    // Kinds not listed here fall back to the generic scanner title. For example, a driving licence
    // front reads the licence title, a space, then the front suffix.
    val title = when (viewModel.proofOfAddressType) {
        DocumentKind.DRIVING_LICENSE -> R.string.cc_driving_license
        DocumentKind.BANK_STATEMENT -> R.string.cc_bank_statement
        DocumentKind.TAX_DOCUMENT -> R.string.cc_tax_document
        DocumentKind.UTILITY_BILL -> R.string.cc_utility_bill
        else -> R.string.cc_document_scanner_screen_title
    }
    // The content lambda is run with ScreenView's box scope as its receiver.
    ScreenView(
        screenTitle = stringResource(title) + suffix,
        bottomLogoState = state.bottomLogoState,
        enabled = state.showBottomLogo,
        onBackPressedCallback = { BaseViewModel.navigateBack() },
        content = { val box = this; with(content) { box.invoke() } },
    )
}
