/*
 * Builds the document type selection screen. DocumentSelectorView gets the view model from the
 * current store owner and starts loading document types once. It then reads the view model's UI
 * state and passes it to DocumentSelectorContent. That function turns either the contextual
 * options or the plain document types into card models and shows them in a list with a
 * SelectorHeader. User selections and back presses go back to the view model.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.composable.DescriptionText
import com.gallerex.sdk.presentation.common.composable.HeaderText
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentCardModel
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorListView
import com.gallerex.sdk.presentation.common.composable.documentselector.toDocumentCardModels
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.LocalProvidersHolder
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.isCompactScreen
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * Shared card model for driving licences, built once at file level and reused each time the list
 * is built, since it has no per-type customisation.
 */
private val drivingLicenceItem = DocumentCardModel(
    headerImageResId = R.drawable.common_selector_driver_license,
    headerStringResId = R.string.cc_driving_license,
)

/**
 * Shared passport card model; like the driving licence entry, it never varies with the selected
 * type.
 */
private val passportItem = DocumentCardModel(
    headerImageResId = R.drawable.document_selector_passport_icon,
    headerStringResId = R.string.cc_passport,
)

@Suppress("CompositionLocalNaming")
@Composable
fun DocumentSelectorView() {
    // Fails fast with an IllegalStateException when no ViewModelStoreOwner is in scope, instead of
    // letting viewModel() be called without an owner.
    val viewModel: DocumentSelectorViewModel = viewModel(viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
    // The Unit key makes the load run once when this composable enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { LoadDocumentTypesAction(viewModel) }
    val uiState = viewModel.uiState.value
    // Before loading finishes, data may be null, so the safe cast target is nullable; both types
    // and list then become null and the selector shows an empty list.
    val documentTypesState = uiState.data as DocumentTypesState?

    DocumentSelectorContent(
        types = documentTypesState?.identityDocumentTypes,
        list = documentTypesState?.contextualOptions,
        bottomLogoState = uiState.bottomLogoState,
        isBackVisible = uiState.isBackVisible,
        onBackButtonClick = { viewModel.onBackPressed() },
        onDocumentTypeSelected = { viewModel.onDocumentTypeSelected(it) }
    )
}

@Composable
fun DocumentSelectorContent(
    types: Array<IdentityDocumentType>?,
    list: List<DocumentOption>?,
    bottomLogoState: BottomLogoState,
    isBackVisible: Boolean,
    onBackButtonClick: () -> Unit,
    onDocumentTypeSelected: (IdentityDocumentType) -> Unit
) {
    // Contextual options take priority: when list is non-null its localized cards are shown and
    // types is ignored. Otherwise each type maps to a card, and if both are null the result is an
    // empty array. For example, a NationalIdentityCard with customStringResource null falls back
    // to cc_national_identity_card, while a non-null custom resource replaces that title.
    val items = list?.toDocumentCardModels(LocalProvidersHolder.locale.current) ?: types?.map { type -> when (type) {
        is IdentityDocumentType.Passport -> passportItem
        is IdentityDocumentType.DrivingLicence -> drivingLicenceItem
        is IdentityDocumentType.NationalIdentityCard -> DocumentCardModel(
            headerImageResId = R.drawable.document_selector_national_identity_card_icon,
            headerStringResId = type.customStringResource ?: R.string.cc_national_identity_card
        )
        is IdentityDocumentType.ResidencePermit -> DocumentCardModel(
            headerImageResId = R.drawable.document_selector_residence_permit_card_icon,
            headerStringResId = type.customStringResource
                ?: R.string.cc_document_selector_item_residence_permit_card_header
        )
    }}.orEmpty().toTypedArray()
    
    // The second positional argument is the header slot. The selection callback receives a second
    // value that is dropped, so only the IdentityDocumentType reaches the caller.
    DocumentSelectorListView(
        screenTitle = stringResource(R.string.cc_identity_verification),
        { SelectorHeader() },
        items = items,
        tintColor = MaterialTheme.localSdkColors.primary,
        showCcLogo = true,
        bottomLogoState = bottomLogoState,
        isBackVisible = isBackVisible,
        onBackButtonClick = onBackButtonClick,
        onDocumentTypeSelected = { type, _ -> onDocumentTypeSelected(type) }
    )
}

@Composable
fun SelectorHeader() {
    // The column fills its slot and arranges children from the bottom, so the header text sits
    // just above the card list rather than at the top.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderText(
            text = stringResource(R.string.cc_select_document_type),
            textAlign = TextAlign.Start
        )
        // On compact screens the explanatory description and its large spacer are left out, and
        // only a small gap stays under the title.
        if (!isCompactScreen()) {
            Dimens.Spacer(size = SpacingSize.Small, null)
            DescriptionText(
                text = stringResource(R.string.cc_please_use_a_government_issued_id),
                textAlign = TextAlign.Start
            )
            Dimens.Spacer(size = SpacingSize.Large, null)
        } else {
            Dimens.Spacer(size = SpacingSize.Small, null)
        }
    }
}
