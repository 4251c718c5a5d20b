/*
 * Renders the document-type and country selection step with Jetpack Compose. A stateful entry
 * point gets DocumentSelectionViewModel, records an analytics stage once, and passes the view
 * model's ScreenState and callback wrappers to a stateless screen. That screen picks a layout by
 * priority: an error, then loading while data is absent or in the LOADING phase, then the
 * country-and-document list, then a fixed-choice confirmation. Document cards come from contextual
 * options or from a mapping of IdentityDocumentType to icon and label resources. The country
 * header is either a read-only field or an editable selector.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCard
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData
import com.gallerex.sdk.presentation.common.composable.documentselector.toCardDataList
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorListView
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.CountrySelectable
import com.gallerex.sdk.presentation.smartform.components.selectableBorderColorSemantics
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * Stateful wrapper that wires the ViewModel and delegates to the stateless screen composable.
 */
@Composable
fun DocumentAndCountrySelectorView() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val viewModel = viewModel<DocumentSelectionViewModel>()
    // With a Unit key the effect starts only when this composable enters composition, so the stage
    // is tracked once per entry rather than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackStage(AnalyticsStage.DOCUMENT_TYPE_SELECT)
    }
    val viewState = viewModel.state.value

    // Arguments are positional and must follow the screen's parameter order: back, country
    // selected, no such country, document type selected, continue.
    DocumentAndCountrySelectorScreen(
        viewState,
        BackButtonAction(viewModel),
        CountrySelectionReference(viewModel),
        NoSuchCountryReference(viewModel),
        SelectDocumentTypeReference(viewModel),
        ContinueFromFixedChoiceReference(viewModel),
    )
}

@Composable
fun DocumentAndCountrySelectorScreen(
    viewState: ScreenState,
    onBackButtonClick: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    onNoSuchCountry: () -> Unit,
    onDocumentTypeSelected: (Int) -> Unit,
    onContinue: () -> Unit,
) {
    // The nullable cast lets missing data through as null, which the loading branch handles;
    // non-null data of another type would throw ClassCastException.
    val viewData = viewState.data as DocumentAndCountrySelectorViewData?
    val isLoading = viewState.isLoading
    val error = viewState.errorState

    // Branch order sets priority: an error wins even when view data is present, and loading is
    // shown before any phase is checked.
    when {
        error != null -> {
            // A non-ScreenError error, or one without a message, produces an empty message string.
            ErrorScreen((error as? ScreenError)?.errorMessage.orEmpty(), viewState.documentModel, isLoading, onBackButtonClick)
        }

        viewData == null || viewData.phase == DocumentStage.LOADING -> {
            LoadingScreen(viewState.documentModel, isLoading, onBackButtonClick)
        }

        viewData.phase == DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION -> {
            // Cards follow the selection state: none without a country, contextual options when
            // present, otherwise the plain type list.
            val items: Array<DocumentSelectorCardData> = when {
                viewData.selectedCountry == null -> {
                    // No document cards until a country is chosen.
                    emptyArray()
                }

                viewData.contextualOptions != null -> {
                    // Contextual options are formatted with the locale from LocalLocale.
                    viewData.contextualOptions.toCardDataList(LocalLocale.current.locale)
                }

                else -> {
                    // Fall back to the plain document type list when no contextual options are available.
                    toDocumentSelectorItems(viewData.identityDocumentTypesArray)
                }
            }

            val title = stringResource(R.string.cc_document_selector_screen_title)
            val backgroundColor = MaterialTheme.localSdkColors.background

            // items.contentHashCode() gives a key based on the array's contents, so two arrays
            // with equal items give the same value. The list is enabled only while not loading,
            // and remember keeps one DocumentSelectionHandler2 until a different
            // onDocumentTypeSelected lambda arrives.
            DocumentSelectorListView(
                title,
                { with(DocumentSelectorContent(viewData, onCountrySelected)) { Content() } },
                items,
                backgroundColor,
                !isLoading,
                true,
                items.contentHashCode(),
                viewState.documentModel,
                isLoading,
                onBackButtonClick,
                remember(onDocumentTypeSelected) { DocumentSelectionHandler2(onDocumentTypeSelected) },
            )
        }

        // In this phase the user confirms a preset country and document instead of picking them.
        viewData.phase == DocumentStage.FIXED_CHOICE_CONFIRMATION -> {
            FixedChoiceConfirmationScreen(
                viewData,
                viewState.documentModel,
                isLoading,
                onBackButtonClick,
                onContinue,
            )
        }
    }
}

@Composable
private fun FixedChoiceConfirmationScreen(
    viewData: DocumentAndCountrySelectorViewData,
    model: DocumentModel,
    isLoading: Boolean,
    onBackButtonClick: () -> Unit,
    onContinue: () -> Unit,
) {
    // Only the first document type is shown. An empty array gives a null card, and the screen then
    // shows just the country field and the continue button.
    val singleType = viewData.identityDocumentTypesArray.firstOrNull()
    val card = singleType?.let { toDocumentSelectorItems(arrayOf(it)).firstOrNull() }
    val continueButton = ButtonSettings(
        buttonText = stringResource(R.string.cc_document_and_country_selector_continue_button_text),
        onClick = onContinue,
    )
    val title = stringResource(R.string.cc_document_selector_screen_title)
    val content: @Composable ColumnScope.() -> Unit = {
        FixedCountryField(viewData.selectedCountry, MaterialTheme.localSdkColors.surface)
        card?.let { DocumentSelectorCard(Modifier.testTag("fixedDocumentCard"), it, MaterialTheme.localSdkColors.onSurface, false) {} }
    }
    // The continue button calls onContinue, and showProgress follows isLoading.
    UserActionScreenView(
        title,
        onBackButtonClick,
        content,
        primaryButton = continueButton,
        action = model,
        showProgress = isLoading,
    )
}

@Composable
private fun LoadingScreen(
    model: DocumentModel,
    isLoading: Boolean,
    onBackButtonClick: () -> Unit
) {
    val title = stringResource(R.string.cc_document_selector_screen_title)
    // The progress bar is always on and the content is empty; back is enabled only when isLoading
    // is false.
    ScreenView(
        screenTitle = title,
        bottomLogoState = model,
        enabled = !isLoading,
        onBackPressedCallback = onBackButtonClick,
        showProgressBar = true,
        content = {},
    )
}

@Composable
internal fun ErrorScreen(
    message: String,
    model: DocumentModel,
    isLoading: Boolean,
    onBackButtonClick: () -> Unit,
) {
    val title = stringResource(R.string.cc_document_selector_screen_title)
    // Same frame as the loading screen but without the progress bar, with the message shown
    // through ErrorScreenContent.
    ScreenView(
        screenTitle = title,
        bottomLogoState = model,
        enabled = !isLoading,
        onBackPressedCallback = onBackButtonClick,
        showProgressBar = false,
        content = { with(ErrorScreenContent(message)) { Content() } },
    )
}

@Composable
private fun FixedCountryField(country: Country?, labelColor: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommonTexts.SmallBodyText(
            text = stringResource(R.string.cc_document_and_country_selector_country_label),
            color = MaterialTheme.localSdkColors.textColor
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppShapes.spacing(4))
                .border(1.dp, labelColor, AppShapes.shapes.medium)
                .background(
                    MaterialTheme.localSdkColors.backgroundColor,
                    shape = AppShapes.shapes.medium
                )
                .selectableBorderColorSemantics(labelColor)
                .padding(AppShapes.spacing(10))
                .testTag("fixedCountryValue"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the flag and the localized name separated by a space, or an empty string when
            // no country is set.
            CommonTexts.CommonBodyText(
                text = country?.let {
                    "${it.flag} ${stringResource(it.nameResourceId)}"
                } ?: "",
            )
        }
    }
}

/**
 * Driving licence and passport cards have no per-type variation, so one shared instance of each is
 * reused on every mapping.
 */
private val drivingLicenseItem = DocumentSelectorCardData(
    iconPainterIntRes = R.drawable.common_selector_driver_license,
    headerTextIntRes = R.string.cc_driving_license,
)

private val passportItem = DocumentSelectorCardData(
    iconPainterIntRes = R.drawable.document_selector_passport_icon,
    headerTextIntRes = R.string.cc_passport,
)

/**
 * Converts an array of identity document types into presentation card data items.
 * Returns an empty array when no types are given.
 */
private fun toDocumentSelectorItems(
    types: Array<IdentityDocumentType>?,
): Array<DocumentSelectorCardData> {
    // A null input gives an empty array. The when has no else, so a new IdentityDocumentType
    // subtype must be added here before it compiles. Example: [Passport, NationalIdentityCard with
    // no custom resource] maps to [passportItem, a card labelled cc_national_identity_card].
    return types?.map { type ->
        when (type) {
            is IdentityDocumentType.DrivingLicence -> drivingLicenseItem
            is IdentityDocumentType.Passport -> passportItem
            is IdentityDocumentType.NationalIdentityCard -> DocumentSelectorCardData(
                iconPainterIntRes = R.drawable.document_selector_national_identity_card_icon,
                headerTextIntRes = type.customStringResource ?: R.string.cc_national_identity_card,
            )

            is IdentityDocumentType.ResidencePermit -> DocumentSelectorCardData(
                iconPainterIntRes = R.drawable.document_selector_residence_permit_card_icon,
                headerTextIntRes = type.customStringResource
                    ?: R.string.cc_document_selector_item_residence_permit_card_header,
            )
        }
    }?.toTypedArray() ?: emptyArray()
}

@Composable
internal fun SelectionHeader(
    countries: List<Country>,
    selectedCountry: Country?,
    useFixedChoiceSelection: Boolean,
    onCountrySelected: (Country) -> Unit,
) {
    val accentColor = MaterialTheme.localSdkColors.labelTextColor
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // In fixed-choice mode the country cannot be changed, so onCountrySelected is not used.
        if (useFixedChoiceSelection) {
            FixedCountryField(selectedCountry, accentColor)
        } else {
            CommonTexts.CommonTitleText(
                text = stringResource(R.string.cc_document_and_country_selector_selection_title),
                textAlign = TextAlign.Start
            )
            AppShapes.Spacer(SpacingSize.Small, null)
            // The current selection is passed by name, and null means nothing is selected.
            // accentColor, the label text color, tints the picker here and the fixed field's
            // border in the other branch.
            CountrySelectable(
                Modifier,
                countries,
                selectedCountry?.name,
                stringResource(R.string.cc_document_and_country_selector_country_label),
                true,
                null,
                false,
                color = accentColor,
                onCountrySelected = onCountrySelected
            )
            AppShapes.Spacer(SpacingSize.Medium, null)
        }
    }
}
