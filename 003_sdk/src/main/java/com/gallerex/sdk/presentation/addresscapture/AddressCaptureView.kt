package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import androidx.lifecycle.Lifecycle
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.domain.model.FieldRequirement
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressFieldKey
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.CornerRadiusSizes
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.SingleLineTextField
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import androidx.lifecycle.LifecycleEventObserver
import com.gallerex.sdk.utils.resolveActivity

/**
 * Full-screen composable for address capture.
 *
 * This screen supports two main modes:
 *  - SEARCH: user can pick or input an address via autocomplete
 *  - MANUAL: user can edit address fields manually
 *
 * It handles user interaction, state updates, and coordinates navigation logic.
 */
@Composable
fun AddressCaptureView() {

    // ---- Context & ViewModel Setup ----
    val vm: AddressCaptureViewModel = viewModel()
    // The activity may be null when the context does not resolve to one; error display through
    // ErrorMapper and the completion action are then skipped.
    val context = LocalContext.current
    // resolveActivity walks from the composition context; it is resolved on each recomposition
    // rather than remembered.
    val activity = context.resolveActivity()
    val lifecycleOwner = LocalLifecycleOwner.current

    // ---- States observed from ViewModel ----
    val state = vm.uiState.value
    // Each StateFlow is collected separately so a change to one, such as the query text,
    // recomposes readers of that value without waiting for the others. uiState is read directly as
    // a Compose state instead.
    val mode by vm.mode.collectAsState()
    val suggestions by vm.suggestions.collectAsState()
    val query by vm.searchQuery.collectAsState()
    val searching by vm.isSearching.collectAsState()
    val canSubmit by vm.canSubmitAddress.collectAsState()

    // ---- Side Effects ----
    // 1. Runs once when this screen enters the composition
    LaunchedEffect(Unit) { TrackAddressCaptureStage(vm, context)(this) }

    // 2. Monitor lifecycle changes to trigger resume actions
    DisposableEffect(lifecycleOwner) {
        // The observer is rebuilt and re-registered whenever lifecycleOwner changes; onDispose
        // removes it so a previous owner never keeps a reference to this ViewModel.
        val observer = LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_RESUME) vm.onCountryConfigLoaded() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // 3. React to changes of the error state
    LaunchedEffect(state.errorState) {
        // Keyed on errorState, so the toast fires once per distinct error value; repeating the
        // same error value does not relaunch the effect.
        ShowErrorToast(state, context)
    }
    // Delegate error handling to shared helper when an activity is available
    activity?.let { ErrorMapper.showErrorIfNotDisplayable(state.errorState as? com.gallerex.sdk.presentation.common.ScreenError, it) }

    // ---- Base Layout ----
    /**
     * The main screen scaffold that:
     * - Displays top bar with title and navigation action.
     * - Renders main content (search or manual mode).
     * - Shows bottom button (submit).
     * - Displays the bottom logo according to the logo state.
     */
    UserActionScreenView(
        title = stringResource(R.string.cc_address_capture),
        onClick = BackButtonAction(vm),
        leadingContent = {
            AddressCaptureContent(
                vm = vm,
                mode = mode,
                country = vm.selectedCountry.value,
                query = query,
                searching = searching,
                suggestions = suggestions
            )
        },
        primaryButton = ButtonSettings(
            buttonTextResId = R.string.cc_submit_address,
            enabled = mode == AddressCaptureMode.MANUAL && canSubmit,
            isLoadingButton = true,
            isLoading = state.isLoading && mode == AddressCaptureMode.MANUAL,
            onClick = { activity?.let { CompleteFlowAction(vm, it)() } },
        ),
        action = state.bottomLogoState,
        visible = state.showBottomLogo,
        showProgress = state.isLoading && mode == AddressCaptureMode.MANUAL,
        dismissible = true
    )

    // ---- Full-Screen Overlay Loader ----
    /**
     * Shown while [state.isLoading] is true in search mode.
     */
    FullScreenLoader(visible = state.isLoading && mode == AddressCaptureMode.SEARCH)
}

/**
 * Renders the main content area for the address capture screen.
 *
 * Includes:
 * - Country selector
 * - Either search mode UI or manual input fields depending on [mode]
 *
 * @param vm ViewModel providing data and events for the screen.
 * @param mode Current mode of address capture (SEARCH or MANUAL).
 * @param country Currently selected country.
 * @param query Current search query text (for autocomplete).
 * @param searching Whether a search is in progress.
 * @param suggestions List of address suggestions recommending autocompletion.
 */
@Composable
fun AddressCaptureContent(
    vm: AddressCaptureViewModel,
    mode: AddressCaptureMode,
    country: Country,
    query: String,
    searching: Boolean,
    suggestions: List<AddressSuggestion>
) {
    // ---- Clear focus when tapping anywhere ----
    val focusManager = LocalFocusManager.current

    // The tap gesture is keyed on Unit, so the handler is installed once and keeps the
    // focusManager captured on first composition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { ClearFocusOnTapGesture(focusManager).invoke(this) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ---- Country selector ----
        CountrySelectorRow(country = country, onClick = CountrySelectorNavigation(vm))

        // ---- Mode-based content switch ----
        when (mode) {
            // Switching mode swaps the whole subtree, so search-field scroll state and animations
            // are discarded when moving to manual mode and recreated on return.
            AddressCaptureMode.SEARCH -> {
                // Search-based address lookup
                SearchModeContent(
                    vm = vm,
                    country = country,
                    query = query,
                    searching = searching,
                    suggestions = suggestions
                )
            }

            // The submit button in the scaffold is only enabled in this mode, and only when
            // canSubmit is true.
            AddressCaptureMode.MANUAL -> {
                // Manual input mode for entering address fields manually
                ManualModeContent(vm, country)
            }
        }
    }
}


/**
 * Content for search-based address lookup mode.
 *
 * Displays:
 * - A text input field for address search
 * - A list of suggestions while searching
 * - Alternative content while not searching
 *
 * Nothing is shown while the country is unspecified.
 *
 * @param vm ViewModel handling search logic.
 * @param country Selected country.
 * @param query Current search query text.
 * @param searching True if a search request is in progress.
 * @param suggestions List of autocomplete results to display.
 */
@Composable
fun SearchModeContent(
    vm: AddressCaptureViewModel,
    country: Country,
    query: String,
    searching: Boolean,
    suggestions: List<AddressSuggestion>
) {
    // With no country chosen the search field is not composed at all; only the country selector
    // row above remains, so the user must pick a country before any lookup can start.
    if (country == Country.UNSPECIFIED) return

    // ---- Optional scrolling wrapper ----
    val scrollModifier = if (searching) {
        // While suggestions are showing the column is not made scrollable. The list is then laid
        // out without the enclosing verticalScroll, which avoids nesting a scrollable list inside
        // a scrolling parent with unbounded height.
        Modifier
    } else {
        // In the idle state the hint content can exceed the screen height, so the column scrolls;
        // the scroll position is remembered per composition and resets when this branch leaves and
        // re-enters.
        Modifier.verticalScroll(rememberScrollState())
    }

    // ---- Main column container ----
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = SpacingSize.Large.value.dp)
            .then(scrollModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ---- Search Input Field ----
        OutlinedTextField(
            value = query,
            onValueChange = vm::onSearchQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { },
            placeholder = {
            },
            leadingIcon = {
            },
            textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.getLocalSdkColors().background,
                focusedBorderColor = MaterialTheme.getLocalSdkColors().secondary,
                unfocusedBorderColor = MaterialTheme.getLocalSdkColors().divider,
                disabledBorderColor = MaterialTheme.getLocalSdkColors().divider,
                errorBorderColor = MaterialTheme.getLocalSdkColors().error,
                cursorColor = MaterialTheme.getLocalSdkColors().secondary,
                textColor = MaterialTheme.getLocalSdkColors().text
            ),
            singleLine = true,
            shape = Dimens.shapes.medium
        )

        // ---- Searching state: Show suggestions ----
        AnimatedVisibility(
            visible = searching,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Suggestions column
            Column { suggestions.forEach { Text(it.getFullText(null).toString(), Modifier.fillMaxWidth().padding(vertical = SpacingSize.Medium.value.dp)) } }
        }

        // ---- Idle state ----
        AnimatedVisibility(visible = !searching) {
            // Content shown while no search is in progress
            InlineTextLink(stringResource(R.string.cc_address_enter_manually), Modifier.padding(top = SpacingSize.Large.value.dp), vm::switchToManualMode)
        }
    }
}



/**
 * Content for manual address input mode.
 *
 * Displays:
 * - A "Search another address" link (optional)
 * - Editable address fields specific to the selected country
 *
 * @param vm ViewModel containing current form data.
 * @param country Selected country, used to adapt labels or field requirements.
 */
@Composable
fun ManualModeContent(
    vm: AddressCaptureViewModel,
    country: Country
) {
    // ---- Wrapper Column for scrollable manual form ----
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = SpacingSize.Large.value.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ---- "Search another address" back-link ----
        if (vm.isAutoCompleteEnabled) {
            // The back-link to search is shown only when autocomplete is enabled, so manual mode
            // is the only path when it is off.
            InlineTextLink(
                text = stringResource(R.string.cc_address_search_another),
                onClick = vm::switchToSearchMode
            )
        }

        // ---- Manual Form Fields ----
        ManualAddressFields(
            vm = vm,
            country = country,
            modifier = Modifier.padding(top = SpacingSize.Medium.value.dp)
        )
    }
}

/**
 * A styled inline text link used in the address capture screen.
 *
 * @param text        The text to display.
 * @param modifier    Layout modifier for positioning or padding.
 * @param onClick     Lambda to handle user interaction.
 */
@Composable
fun InlineTextLink(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Obtain current typography styles
    val typography = MaterialTheme.appTypography

    // Construct the modifier chain for clickable behavior
    val finalModifier = modifier
        .clickable(onClick = onClick)
    // Only the text bounds are clickable; padding in the supplied modifier is applied before
    // clickable, so it also becomes part of the touch area.
    Text(
        text = text,
        modifier = finalModifier,
        style = typography.link,
        color = MaterialTheme.getLocalSdkColors().secondary
    )
}

// ========================================================
// Composable: Address Field Input Block
// ========================================================

/**
 * Reusable field block used for the manual address fields.
 *
 * @param value Current field text value
 * @param label Display label (e.g., "City", "Postal Code")
 * @param onValueChange Callback when text changes
 * @param required Whether the field is mandatory
 * @param error Whether the field is shown in error state
 * @param hintText Placeholder text of the field
 */
@Composable
fun AddressFieldBlock(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    required: Boolean,
    error: Boolean,
    hintText: String?,
) {
    // Every manual field caps input at 100 characters through the MAXCHAR format component; the
    // value is passed as a string and parsed by the shared input field.
    SingleLineTextField(
        text = value,
        title = label,
        onValueChange = onValueChange,
        isRequired = required, unusedLong = 0L, tint = null,
        componentDetails = QuestionItemComponent(
            componentType = ComponentType.SHORT_ANSWER,
            placeholder = label,
            format = QuestionItemComponentFormat(
                type = ComponentFormat.MAXCHAR,
                validation = "100"
            ),
            options = null
        ),
        isError = error,
        hint = hintText
    )

    // The small spacer follows every field, including the last one, so the gap below the final
    // field matches the gaps between fields.
    androidx.compose.foundation.layout.Spacer(Modifier.padding(top = SpacingSize.Small.value.dp))
}

/**
 * Maps backend contextual labels (postal-code, address-line, etc.) to translated resources.
 *
 * Unknown labels fall back to [fallbackResId].
 */
@Composable
fun safeStringResource(labelKey: String, fallbackResId: Int): String {
    // Keys are matched exactly and case-sensitively; "postcode", "post-code" and "postal-code" are
    // distinct keys with distinct resources, so a new backend spelling needs its own branch here
    // or it silently shows the caller's fallback label.
    val resId = when (labelKey) {
        "postal-code" -> R.string.cc_postal_zip_code
        "property-number" -> R.string.cc_property_number
        "building-name-and-unit-number" -> R.string.cc_building_name_and_unit_number
        "prefecture" -> R.string.cc_prefecture
        "county" -> R.string.cc_county
        "province" -> R.string.cc_province
        "building-name" -> R.string.cc_building_name
        "zip-code" -> R.string.cc_zip_code
        "city-or-municipality" -> R.string.cc_city_municipality
        "city" -> R.string.cc_city
        "line" -> R.string.cc_line
        "state" -> R.string.cc_state
        "address-line" -> R.string.cc_address_line
        "state-or-territory" -> R.string.cc_state_territory
        "postcode" -> R.string.cc_postcode
        "country" -> R.string.cc_country
        "street-address" -> R.string.cc_street_address
        "flat-unit-or-other" -> R.string.cc_flat_unit_other
        "block-or-building-number" -> R.string.cc_block_building_number
        "post-code" -> R.string.cc_post_code
        "post-town" -> R.string.cc_post_town
        "state-or-province" -> R.string.cc_state_province
        else -> null
    }

    // Both branches call stringResource, so the fallback is resolved through the same composable
    // path; unknown or empty labelKey values always land on fallbackResId rather than failing.
    return if (resId != null) {
        stringResource(resId)
    } else {
        stringResource(fallbackResId)
    }
}

// ========================================================
// Composable: Full-Screen Loader
// ========================================================

/**
 * Full-screen blocking loader with a background color.
 *
 * Displays a centered progress indicator while blocking user input.
 * - Clickable surface consumes all touches (disables interaction).
 *
 * @param visible Controls visibility of the overlay.
 * @param modifier Optional modifier for customization.
 * @param backgroundColor Overlay background color.
 */
@Composable
fun FullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.getLocalSdkColors().background,
) {
    // Returning before the Box means nothing is composed when hidden, so no touch interception
    // remains behind the scaffold.
    if (!visible) return

    // Full-screen overlay box (intercepts click events)
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clickable(enabled = true, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // The indicator sits inside a Box with a no-op clickable, which consumes taps so the
        // scaffold beneath cannot be used during loading.
        CircularProgressIndicator(
            color = MaterialTheme.getLocalSdkColors().primary,
        )
    }
}


/**
 * Manual address form rendered in manual mode.
 * Lays out the address fields in the order given by the address format list;
 * shows a loading indicator until the address information is available.
 */
@Composable
fun ManualAddressFields(
    vm: AddressCaptureViewModel,
    country: Country,
    modifier: Modifier
) {
    // ------------------------------------------------------------
    // Observe all relevant state from the ViewModel
    // ------------------------------------------------------------
    val addressInfo by vm.addressInfo.collectAsState()
    // requiredFields is looked up by the raw format key such as "city" or "postalCode", while
    // validation errors are looked up by AddressFieldKey; both maps must use matching entries for
    // a field to show as required and in error consistently.
    val requiredFields by vm.requiredFields.collectAsState()

    // Observe each form field state (manual entry text fields)
    val propertyNumber by vm.propertyNumber.collectAsState()
    val buildingName by vm.buildingName.collectAsState()
    val line by vm.line.collectAsState()
    val city by vm.city.collectAsState()
    val state by vm.addressState.collectAsState()
    val postalCode by vm.postalCode.collectAsState()

    // Return early if metadata for this country is not yet available
    val details = addressInfo ?: run {
        // A null addressInfo renders only the loading indicator and returns before the Column, so
        // no field, not even the country row, appears until the metadata arrives. Collecting every
        // field state above this point keeps the collectAsState calls in the same order on every
        // recomposition.
        CenteredLoadingIndicator()
        return
    }

    // ------------------------------------------------------------
    // Main form container for manual address input
    // ------------------------------------------------------------
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ------------------------------------------------------------
        // Render visible fields dynamically based on address format
        // ------------------------------------------------------------
        details.format?.forEach { key ->
            when (key) {

                // ------------------------------------------------------------
                // Property Number (e.g., flat, unit, or house number)
                // ------------------------------------------------------------
                "propertyNumber" -> details.propertyNumber?.let { field ->
                    val contextualLabel =
                        safeStringResource(field.contextualLabel, R.string.cc_property_number)
                    // vm.fieldValidation.value is read directly rather than collected, so this
                    // block only reflects a new validation result when something else triggers
                    // recomposition.
                    AddressFieldBlock(
                        value = propertyNumber,
                        label = contextualLabel,
                        onValueChange = { vm.updateField("propertyNumber", it) },
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.PROPERTY_NUMBER] == true),
                        hintText = field.hintText
                             ?: stringResource(R.string.cc_property_number)
                    )
                }

                // ------------------------------------------------------------
                // Building Name
                // ------------------------------------------------------------
                "buildingName" -> details.buildingName?.let { field ->
                    val contextualLabel = safeStringResource(
                        field.contextualLabel,
                        R.string.cc_building_name
                    )
                    // Hint text falls back to the default building-name string when the backend
                    // gives none.
                    AddressFieldBlock(
                        value = buildingName,
                        label = contextualLabel,
                        onValueChange = { vm.updateField("buildingName", it) },
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.BUILDING_NAME] == true),
                        hintText = field.hintText ?: stringResource(R.string.cc_building_name)
                    )
                }

                // ------------------------------------------------------------
                // City / Municipality
                // ------------------------------------------------------------
                "city" -> details.city?.let { field ->
                    val contextualLabel = safeStringResource(field.contextualLabel, R.string.cc_city)
                    // Fields appear in the order of details.format, not the order of these
                    // branches; a format key with no branch, or a branch whose details entry is
                    // null, is skipped without output.
                    AddressFieldBlock(
                        value = city,
                        label = contextualLabel,
                        onValueChange = { vm.updateField("city", it) },
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.CITY] == true),
                        hintText = field.hintText ?: stringResource(R.string.cc_city)
                    )
                }

                // ------------------------------------------------------------
                // Address Line (street, road, etc.)
                // ------------------------------------------------------------
                "line" -> details.line?.let { field ->
                    val contextualLabel = safeStringResource(field.contextualLabel, R.string.cc_address_line)
                    AddressFieldBlock(
                        value = line,
                        label = contextualLabel,
                        onValueChange = { vm.updateField("line", it) },
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.LINE] == true),
                        hintText = field.hintText ?: stringResource(R.string.cc_address_line)
                    )
                }

                // ------------------------------------------------------------
                // State / County / Region
                // ------------------------------------------------------------
                "state" -> details.state?.let { field ->
                    val contextualLabel = safeStringResource(field.contextualLabel, R.string.cc_state)
                    // This local state shadows nothing in the ViewModel, but it is the address
                    // state text, not the UI state used in AddressCaptureView.
                    AddressFieldBlock(
                        value = state,
                        label = contextualLabel,
                        onValueChange = { vm.updateField("state", it) },
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.STATE] == true),
                        hintText = field.hintText ?: stringResource(R.string.cc_state)
                    )
                }

                // ------------------------------------------------------------
                // Country Field (read-only, displays current country name)
                // ------------------------------------------------------------
                "country" -> details.country?.let { field ->
                    AddressFieldBlock(
                        value = stringResource(country.nameResourceId),
                        label = safeStringResource(field.contextualLabel, R.string.cc_country),
                        onValueChange = {},
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.COUNTRY] == true),
                        hintText = field.hintText ?: stringResource(R.string.cc_country)
                    )
                }

                // ------------------------------------------------------------
                // Postal / ZIP Code
                // ------------------------------------------------------------
                "postalCode" -> details.postalCode?.let { field ->
                    val contextualLabel =
                        safeStringResource(field.contextualLabel, R.string.cc_postal_zip_code)
                    AddressFieldBlock(
                        value = postalCode,
                        label = contextualLabel,
                        onValueChange = { vm.updateField("postalCode", it) },
                        required = (requiredFields[key] == FieldRequirement.REQUIRED),
                        error = (vm.fieldValidation.value[AddressFieldKey.POSTAL_CODE] == true),
                        hintText = field.hintText ?: stringResource(R.string.cc_postal_zip_code)
                    )
                }
            }
        }
    }
}


/**
 * Renders a full-width row showing the currently selected country;
 * tapping the row or its button invokes [onClick].
 *
 * This row uses outlined borders, dynamic theming, and clickable interactions.
 *
 * @param country The currently selected country.
 * @param onClick Invoked when the user taps the row.
 */
@Composable
fun CountrySelectorRow(country: Country, onClick: () -> Unit) {
    // Background is drawn before the border and both use the same corner radius so the fill does
    // not show past the rounded outline; the 56 dp minimum keeps the row's touch height even for a
    // one-line name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.getLocalSdkColors().background,
                shape = RoundedCornerShape(CornerRadiusSizes.Medium.value.dp)
            )
            .heightIn(min = 56.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.getLocalSdkColors().divider,
                shape = RoundedCornerShape(CornerRadiusSizes.Medium.value.dp)
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.8 and 0.2 split the width between the name and the trailing button; the name
        // may wrap to two lines inside its share.
        Row(
            modifier = Modifier
                .padding(start = Dimens.spacing(10))
                .weight(0.8f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Name of the selected country
            Text(
                text = stringResource(country.nameResourceId),
                modifier = Modifier
                    .padding(start = Dimens.spacing(5))
                    .weight(1f),
                color = MaterialTheme.getLocalSdkColors().text,
                softWrap = true,
                maxLines = 2,
                style = LocalTextStyle.current.copy(fontSize = 16.sp)
            )
        }

        // The button repeats the row's onClick, so tapping either opens the same country
        // selection.
        IconButton(
            onClick = onClick,
            modifier = Modifier.weight(0.2f)
        ) {
            // The button shows an empty text, so it adds only a touch target and no visible label.
            Text(
                text = ""
            )
        }
    }
}
