/*
 * Renders the proof-of-address document selector. DocumentSelectorScreen reads the view model's
 * current state, starts tracking once, and passes the selector data, logo settings and two
 * callback objects to DocumentSelectorContent. That function builds an array of card data from
 * either the contextual options or the document types. It hands the array to the shared list view,
 * with SelectorHeader in the header slot. A card tap reaches the navigator as the card's index
 * only.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.DocumentOption
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorListView
import com.gallerex.sdk.presentation.common.composable.documentselector.toCardDataList
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.isLightBackground
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

object ProofOfAddressDocumentSelectorView {

    /**
     * These four fixed icon-and-header cards are used only on the type-based path, where each
     * document type maps to exactly one of them.
     */
    val utilityBill = DocumentSelectorCardData(
        iconPainterIntRes = R.drawable.proof_of_address_document_selector_utility_bill,
        headerTextIntRes = R.string.cc_utility_bill
    )

    val bankStatement = DocumentSelectorCardData(
        iconPainterIntRes = R.drawable.proof_of_address_document_selector_bank_statement,
        headerTextIntRes = R.string.cc_bank_statement
    )
    val drivingLicence = DocumentSelectorCardData(
        iconPainterIntRes = R.drawable.common_selector_driver_license,
        headerTextIntRes = R.string.cc_driving_license
    )

    val councilTaxBill = DocumentSelectorCardData(
        iconPainterIntRes = R.drawable.proof_of_address_document_selector_council_tax_bill,
        headerTextIntRes = R.string.cc_proof_of_address_document_selector_item_council_tax_bill_header
    )

    /**
     * The default argument gets the view model through the Compose viewModel() helper, so callers
     * may omit it.
     */
    @Composable
    fun DocumentSelectorScreen(viewModel: ProofOfAddressViewModel = viewModel()) {
        // track events
        LaunchedEffect(Unit) {
            // Keyed on Unit, the enclosing LaunchedEffect runs this once when the screen enters
            // composition, not on each recomposition, and cancels it when the screen leaves.
            TrackDocumentTypeSelectedCoroutine(viewModel)()
        }
        val state = viewModel.state.value

        // Both casts are to the nullable view data type, so a null data field gives null types and
        // null options. DocumentSelectorContent then falls back to an empty card array.
        DocumentSelectorContent(
            types = (state.data as ProofOfAddressDocumentSelectorViewData?)?.proofOfAddressDocumentTypeArray,
            contextualOptions = (state.data as ProofOfAddressDocumentSelectorViewData?)?.contextualOptions,
            bottomLogoState = state.bottomLogoState,
            showLogo = state.showLogo,
            onBackButtonClick = BackButtonFunctionReference(viewModel),
            onCardClick = DocumentSelectionNavigator(viewModel)
        )
    }

    /**
     * Screen content: builds the selector cards from the contextual options when present,
     * otherwise from the document types.
     */
    @Composable
    fun DocumentSelectorContent(
        types: Array<ProofOfAddressDocumentType>?,
        contextualOptions: List<DocumentOption>?,
        bottomLogoState: DocumentModel,
        showLogo: Boolean,
        onBackButtonClick: BackButtonFunctionReference,
        onCardClick: DocumentSelectionNavigator,
    ) {
        // A non-null option list is converted with the current locale, and its result is used
        // unless that result is null; the types are then ignored. Otherwise each type is mapped in
        // order, for example [BankStatement, UtilityBill] becomes [bankStatement, utilityBill]. If
        // both are null, the array is empty. The when has no else branch, so a new document type
        // must be added here before this compiles.
        val data = contextualOptions?.toCardDataList(LocalLocale.current.locale)
            ?: types
                ?.map { type ->
                    when (type) {
                        is ProofOfAddressDocumentType.CouncilTaxBill -> councilTaxBill
                        is ProofOfAddressDocumentType.UtilityBill -> utilityBill
                        is ProofOfAddressDocumentType.BankStatement -> bankStatement
                        is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> drivingLicence
                    }
                }
                ?.toTypedArray()
                ?: emptyArray()

        // The click adapter is remembered with the navigator as its key, so the list gets the same
        // lambda across recompositions unless a different navigator is passed. It discards the
        // card data and forwards only the index.
        DocumentSelectorListView(
            screenTitle = stringResource(R.string.cc_proof_of_address_document_selector_screen_title),
            content = { SelectorHeader() },
            cardArray = data,
            tintColor = MaterialTheme.getLocalSdkColors().textColor,
            selectable = true,
            config = bottomLogoState,
            isVisible = showLogo,
            onBackButtonClick = onBackButtonClick,
            onCardClick = remember(onCardClick) { { index: Int, _: DocumentSelectorCardData -> onCardClick(index) } },
        )
    }

    @Composable
    fun SelectorHeader() {
        // Filling the size and arranging to the bottom keeps the title and subtitle at the bottom
        // of the header slot.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            CommonTitleText(
                text = stringResource(R.string.cc_select_document_type),
                textAlign = TextAlign.Start
            )
            // When isLightBackground() returns false, the subtitle sits between a small and a
            // large spacer; otherwise only the title and one small spacer appear.
            if (!isLightBackground()) {
                AppShapes.Spacer(SpacingSize.Small)

                SubTitleText(
                    text = stringResource(R.string.cc_proof_of_address_document_selector_subtitle),
                    textAlign = TextAlign.Start
                )
                AppShapes.Spacer(SpacingSize.Large)

            } else {
                AppShapes.Spacer(SpacingSize.Small)
            }
        }
    }
}
