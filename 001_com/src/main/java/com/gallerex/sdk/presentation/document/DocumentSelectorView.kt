/*
 * Builds the document type selection screen. DocumentSelectorView gets the view model, starts
 * tracking once and passes the view model's state into DocumentSelectorContent.
 * DocumentSelectorContent turns either the contextual options or the fallback document type array
 * into card data. It hands those cards to DocumentSelectorListView, which reports taps by card
 * index to the selection handler. Cards stay unselectable while the state is loading, and
 * SelectorHeader supplies the title block drawn above the list.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData
import com.gallerex.sdk.presentation.common.composable.documentselector.toCardDataList
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorListView
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.Spacers
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import androidx.compose.ui.platform.LocalConfiguration
import com.gallerex.sdk.domain.model.DocumentOption
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
fun DocumentSelectorView() {
    val viewModel: DocumentSelectorViewModel = viewModel()

    // Keyed on Unit, so the tracker runs once when this view enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        DocumentTypeSelectTracker(viewModel).track()
    }

    val state by viewModel.state

    // Null state data gives null for both the type array and the options, which the content turns
    // into an empty card array.
    DocumentSelectorContent(
        identityDocumentTypes = (state.data as DocumentSelectorViewData?)?.identityDocumentTypesArray,
        contextualOptions = (state.data as DocumentSelectorViewData?)?.contextualOptions,
        bottomLogoState = state.bottomLogoState,
        enabled = !state.isLoading,
        onBackButtonClick = viewModel::onBackButtonClick,
        onDocumentTypeSelected = DocumentSelectionHandler(viewModel)
    )
}

@Composable
internal fun DocumentSelectorContent(
    identityDocumentTypes: Array<IdentityDocumentType>?,
    contextualOptions: List<DocumentOption>?,
    bottomLogoState: DocumentModel,
    enabled: Boolean,
    onBackButtonClick: () -> Unit,
    onDocumentTypeSelected: DocumentSelectionHandler
) {
    // Each IdentityDocumentType becomes one card, in input order. National identity cards and
    // residence permits use their customStringResource when set, else the default string. A null
    // array yields no cards.
    val fallbackItems = identityDocumentTypes?.map { docType ->
        when (docType) {
            is IdentityDocumentType.Passport -> passportItem
            is IdentityDocumentType.NationalIdentityCard -> DocumentSelectorCardData(
                R.drawable.document_selector_national_identity_card_icon,
                docType.customStringResource ?: R.string.cc_national_identity_card
            )

            is IdentityDocumentType.DrivingLicence -> drivingLicenseItem
            is IdentityDocumentType.ResidencePermit -> DocumentSelectorCardData(
                R.drawable.document_selector_residence_permit_card_icon,
                docType.customStringResource ?: R.string.cc_document_selector_item_residence_permit_card_header
            )
        }
    }?.toTypedArray() ?: emptyArray()

    // Any non-null options list replaces the fallback cards entirely, even an empty one. The
    // fallback is used only until contextual options arrive.
    val items = if (contextualOptions != null) {
        contextualOptions.toCardDataList(LocalLocale.current.locale)
    } else {
        fallbackItems
    }

    // Only the tapped card's index reaches the handler; the second click argument is dropped, so
    // the index refers to the position in items.
    DocumentSelectorListView(
        screenTitle = stringResource(R.string.cc_proof_of_address_document_selector_screen_title),
        content = { SelectorHeader() },
        cardArray = items,
        tintColor = getLocalSdkColors(MaterialTheme).primary,
        selectable = enabled,
        config = bottomLogoState,
        isVisible = true,
        onBackButtonClick = onBackButtonClick,
        onCardClick = { index, _ -> onDocumentTypeSelected(index) }
    )
}

@Composable
fun SelectorHeader() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleText(
            text = stringResource(R.string.cc_select_document_type),
            textAlign = TextAlign.Start
        )
        // The subtitle and larger spacing appear only on screens at least 641 dp tall. A 640 dp
        // screen shows the title and one small spacer.
        if (LocalConfiguration.current.screenHeightDp >= 641) {
            Spacers.Spacer(size = SpacingSize.Small, modifier = null)
            SubTitleText(
                text = stringResource(R.string.cc_please_use_a_government_issued_id),
                textAlign = TextAlign.Start
            )
            Spacers.Spacer(size = SpacingSize.Large, modifier = null)
        } else {
            Spacers.Spacer(size = SpacingSize.Small, modifier = null)
        }
    }
}

/**
 * Shared card reused for every driving licence entry; unlike national ID or residence permit, no
 * custom string override is applied.
 */
private val drivingLicenseItem = DocumentSelectorCardData(
    iconPainterIntRes = R.drawable.common_selector_driver_license,
    R.string.cc_driving_license
)

private val passportItem = DocumentSelectorCardData(
    iconPainterIntRes = R.drawable.document_selector_passport_icon,
    R.string.cc_passport
)
