/*
 * Draws the address capture screen, where the user either searches for an address within a chosen
 * country or types it into separate manual fields. AddressCaptureView reads the view model's
 * screen state and flows, starts the tracking, lifecycle and error side effects, and passes the
 * form to UserActionScreenView with its button settings, with a full-screen loader drawn over it.
 * AddressCaptureContent always shows the country selector row, then picks the search or manual
 * body by mode; each body switches to the other through view model calls. The manual body draws
 * one text field per key the view model lists, with labels from safeStringResource and each
 * field's value, visibility and enabled state taken from the view model.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.getCountryDisplay
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.smartform.components.SingleLineTextField
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getAppTypography
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.BorderSize
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.utils.NullableStrings
import com.gallerex.sdk.utils.findActivity
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator

/**
 * Root composable of the screen: it gets the view model, turns its flows into Compose state, runs
 * the side effects, and builds the scaffold from the current mode and screen state.
 */
@Composable
fun AddressCaptureView() {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model is reused across recompositions rather than created on each one.
    val vm: AddressCaptureViewModel = viewModel()
    val ctx = LocalContext.current
    // The activity can be null when the context does not resolve to one; the error display and the
    // completion click then get no activity or a null one.
    val activity = findActivity(ctx)
    val lifecycleOwner = LocalLifecycleOwner.current

    // The screen state is read through its value property, not collected with collectAsState like
    // the flows below.
    val state = vm.screenState.value
    val mode by vm.mode.collectAsState()
    val query by vm.query.collectAsState()
    val addresses by vm.addresses.collectAsState()
    val country by vm.country.collectAsState()
    val loading by vm.loading.collectAsState()

    // Keyed on Unit, so the stage tracker starts once when the view enters composition and is not
    // restarted by recompositions.
    LaunchedEffect(Unit) {
        AddressCaptureStageTracker(vm, ctx)
    }
    // The DisposableEffect lambda must end in a DisposableEffectResult, so whatever
    // AddressCaptureLifecycleObserver returns is disposed when the lifecycle owner changes or the
    // view leaves composition.
    DisposableEffect(lifecycleOwner) {
        AddressCaptureLifecycleObserver(lifecycleOwner, vm)
    }
    // Keyed on state.error, so this effect restarts, cancelling the previous run, each time the
    // error value changes.
    LaunchedEffect(state.error) {
        AddressCaptureLaunchedEffect(state, ctx)
    }
    // Runs on every recomposition, and only when an activity was found.
    activity?.let { ErrorMapper.showErrorIfNotDisplayable(state.error, it) }

    val doc = state.document
    val isFlagVersionEnabled = state.flag
    // This and scfIsVisible use the same test: both are true only when the state is manual and the
    // mode is MANUAL. The first goes to the screen scaffold and the second controls the secondary
    // button.
    val manualFlowIsVisible = state.isManual && mode == AddressCaptureMode.MANUAL
    val manualFlowIsEnabled = mode == AddressCaptureMode.MANUAL && loading
    val scfIsVisible = state.isManual  && mode == AddressCaptureMode.MANUAL
    val skipStage = false

    Box(modifier = Modifier.fillMaxSize()) {
        // The primary button is always visible. Its click completes the flow with the activity
        // found above, which may be null.
        val buttonSettings = ButtonSettings(
            primaryText = R.string.cc_submit_address,
            isPrimaryEnabled       = manualFlowIsEnabled,
            isPrimaryVisible = true,
            isSecondaryVisible = scfIsVisible,
            onPrimaryClick = {AddressCaptureCompleteFlow(vm, activity)},
        )
        UserActionScreenView(
            title = stringResource(id = R.string.cc_address_capture),
            onBackPress = { vm.onBackPressed() },
            headerContent = null,
            content = {
                AddressCaptureContent(vm, mode, country, query, addresses.isNotEmpty(), addresses)
            },
            buttonSettings = buttonSettings,
            footerContent = null,
            doc = doc,
            isFlagVersionEnabled =  isFlagVersionEnabled,
            manualFlowIsVisible = manualFlowIsVisible,
            skipStage  =  skipStage,
        )
        // Declared after UserActionScreenView in the same Box, so when visible the loader is drawn
        // on top of the whole screen. It shows only when the state is manual while the mode is
        // still SEARCH.
        FullScreenLoader(
            visible  = state.isManual && mode == AddressCaptureMode.SEARCH,
        )
    }
}

/**
 * Shared body for both modes: the country selector row on top, then the search or manual content
 * chosen by mode. showMatches is the caller's check that the address list is not empty.
 */
@Composable
internal fun AddressCaptureContent(
    vm: AddressCaptureViewModel,
    mode: AddressCaptureMode,
    country: Country,
    query: String,
    showMatches: Boolean,
    matches: List<AddressSearchItem>
) {
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            // Tapping outside the fields drops the keyboard focus
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selector row shows in every mode, and tapping it always starts navigation to the
        // country picker through the view model.
        CountrySelectorRow(
            selected = country,
            onClick = { NavigateToCountrySelectorAction(vm) }
        )

        // Any mode other than SEARCH or MANUAL falls to the empty branch and leaves only the
        // selector row on screen.
        when (mode) {
            AddressCaptureMode.SEARCH -> SearchModeContent(
                vm = vm,
                country = country,
                query = query,
                showMatches = showMatches,
                matches = matches
            )

            AddressCaptureMode.MANUAL -> ManualModeContent(vm, country)

            else -> {}
        }
    }
}

/**
 * Search body: a query field followed by either the match list or a link to manual entry, never
 * both once the animations finish.
 */
@Composable
fun SearchModeContent(
    vm: AddressCaptureViewModel,
    country: Country,
    query: String,
    showMatches: Boolean,
    matches: List<AddressSearchItem>
) {
    // Searching needs a country to be picked first
    if (country == Country.UNSPECIFIED) return
    // The column scrolls only while matches are hidden. When the match list is shown, the column
    // itself has no vertical scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = SpacingSize.Large.value.dp)
            .then(if (showMatches) Modifier else Modifier.verticalScroll(rememberScrollState())),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field always shows the view model's query. Each keystroke is sent with the current
        // showMatches flag, so the view model knows whether a list was on screen when the text
        // changed.
        OutlinedTextField(
            value = query,
            onValueChange = { vm.onQueryChanged(it, showMatches) },
            modifier = Modifier
                .fillMaxWidth()
                .semantics { },
            textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
            placeholder = { Text(stringResource(id = R.string.cc_address_search_hint)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = AppShapes.shapes.medium,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.getLocalSdkColors().background,
                focusedBorderColor = MaterialTheme.getLocalSdkColors().primary,
                unfocusedBorderColor = MaterialTheme.getLocalSdkColors().border,
                disabledBorderColor = MaterialTheme.getLocalSdkColors().border,
                errorBorderColor = MaterialTheme.getLocalSdkColors().error,
                cursorColor = MaterialTheme.getLocalSdkColors().primary,
                textColor = MaterialTheme.getLocalSdkColors().onSurface,
            )
        )
        // Visible exactly when showMatches is true, the opposite of the manual entry link below,
        // so the two swap with animation as results appear or clear.
        AnimatedVisibility(
            visible = showMatches,
            modifier = Modifier.fillMaxWidth()
        ) {
            AddressSearchResults(matches, vm)
        }
        // Shown only while there are no matches; tapping it asks the view model to switch to
        // manual mode.
        AnimatedVisibility(visible = !showMatches) {
            InlineTextLink(
                text = stringResource(id = R.string.cc_address_enter_manually),
                onClick = { vm.switchToManualMode() }
            )
        }
    }
}

/**
 * Manual body: an optional link back to search, then the manual address fields, all inside one
 * vertically scrolling column.
 */
@Composable
fun ManualModeContent(vm: AddressCaptureViewModel, country: Country) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = SpacingSize.Large.value.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The link back to search mode appears only while the view model's showSearchAnother flag
        // is true.
        if (vm.showSearchAnother) {
            InlineTextLink(
                text = stringResource(id = R.string.cc_address_search_another),
                onClick = { SearchModeSwitcher(vm) }
            )
        }
        ManualAddressFields(vm, country, Modifier.padding(top = SpacingSize.Medium.value.dp))
    }
}

/**
 * Clickable text drawn in the SDK primary color. The click area is the text's own bounds, plus any
 * modifier the caller passes.
 */
@Composable
fun InlineTextLink(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = MaterialTheme.getLocalSdkColors().primary,
        style = MaterialTheme.getAppTypography().bodyMedium
    )
}

/**
 * Wraps one address value in a SHORT_ANSWER question item so the shared smart-form single-line
 * field can draw it, then adds a small gap below.
 */
@Composable
fun AddressFieldBlock(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    isEnabled: Boolean,
    isVisible: Boolean,
    placeholder: String,
) {
    // Each field is described with a MAXCHAR format of "100", built again on every recomposition
    // from the given label.
    val fieldItem = QuestionItem(
        ComponentType.SHORT_ANSWER,
        label,
        QuestionItemComponentFormat(ComponentFormat.MAXCHAR, "100"),
        null
    )
    // The placeholder parameter is passed as the field's note, while the field's own placeholder
    // is set to null. The label is passed as labelKey.
    SingleLineTextField(
        labelKey   = label,
        value = value,
        placeholder = null,
        fieldItem = fieldItem,
        isEnabled  = isEnabled,
        isVisible = isVisible,
        note = placeholder,
        onValueChange = onValueChange,
    )
    // A small vertical gap after each field, so fields listed one after another are spaced evenly.
    AppShapes.VerticalSpacer(SpacingSize.Small, null)
}

/**
 * Full-width bordered row showing the selected country's display label with an arrow. Tapping
 * anywhere on the row or on the arrow calls the same onClick.
 */
@Composable
fun CountrySelectorRow(
    selected: Country,
    onClick: () -> Unit
) {
    // Background and border use the same rounded shape, and the minimum height of 56 dp keeps the
    // row tall when the label is short.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.getLocalSdkColors().background,
                RoundedCornerShape(BorderSize.Medium.value.dp)
            )
            .heightIn(min = 56.dp)
            .border(
                1.dp,
                MaterialTheme.getLocalSdkColors().border,
                RoundedCornerShape(BorderSize.Medium.value.dp)
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label area takes 0.8 of the row's width and the arrow button takes 0.2.
        Row(modifier = Modifier
                .padding(start = AppShapes.toDp(10))
                .weight(0.8f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // Long country labels wrap to at most two lines inside the label area.
            Text(getCountryDisplay(selected).label,
                modifier =  Modifier
                    .padding(start = AppShapes.toDp(5))
                    .weight(1f),
                color  = MaterialTheme.getLocalSdkColors().onSurface,
                softWrap = true,
                maxLines = 2,
                style = LocalTextStyle.current.copy(fontSize = 16.sp))
        }
        IconButton(onClick = onClick, modifier = Modifier.weight(0.2f)) {
            Icon(
                painter = painterResource(id = R.drawable.cc_icon_arrow_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Draws the manual address inputs in the order the view model's field keys give, and shows a
 * loading indicator until the field definitions arrive.
 */
@Composable
fun ManualAddressFields(
    vm: AddressCaptureViewModel,
    country: Country,
    modifier: Modifier
) {
    // All flows are collected before the null check, so every recomposition makes the same
    // collectAsState calls whether or not the fields have loaded.
    val fields = vm.addressFields.collectAsState().value
    val requiredFields by vm.requiredFields.collectAsState()
    val propertyNumber by vm.propertyNumber.collectAsState()
    val buildingName by vm.buildingName.collectAsState()
    val line by vm.line.collectAsState()
    val city by vm.city.collectAsState()
    val stateText by vm.state.collectAsState()
    val postalCode by vm.postalCode.collectAsState()
    // A null field set means the definitions are not available yet, so only a centered spinner is
    // drawn and no inputs are shown.
    if (fields == null) {
        CenteredLoadingIndicator()
        return
    }
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The key order decides the on-screen order. A key whose item is null, or a key not
        // matched below, draws nothing, and a key listed twice draws its field twice.
        fields.keys?.forEach { key ->
            when (key) {
                "propertyNumber" -> fields.propertyNumber?.let { fieldItem ->
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_property_number)
                    // Visibility is read from the view model's map by field enum. A missing entry
                    // counts as hidden because only an exact true passes.
                    val isVisible = vm.visibleFields.value[AddressField.PROPERTY_NUMBER] == true
                    // A field is enabled only when its key's requirement equals
                    // DocumentModel.REQUIRED. A key missing from requiredFields gives null and so
                    // a disabled field.
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    // The field's hintText is used when present, otherwise the field's default
                    // resource string. The result is passed on as the note, not as a placeholder.
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_property_number))
                    AddressFieldBlock(propertyNumber, label, { vm.onPropertyNumberChanged(it) }, isEnabled, isVisible, placeholder)
                }
                "buildingName" -> fields.buildingName?.let { fieldItem ->
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_building_name)
                    val isVisible = vm.visibleFields.value[AddressField.BUILDING_NAME] == true
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_building_name))

                    AddressFieldBlock(buildingName, label, { vm.onBuildingNameChanged(it) }, isEnabled, isVisible, placeholder)
                }
                "city" -> fields.city?.let { fieldItem ->
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_city)
                    val isVisible = vm.visibleFields.value[AddressField.CITY] == true
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_city))
                    AddressFieldBlock(city, label, { vm.onCityChanged(it) }, isEnabled, isVisible, placeholder)

                }
                "line" -> fields.line?.let { fieldItem ->
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_address_line)
                    val isVisible = vm.visibleFields.value[AddressField.LINE] == true
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_address_line))
                    AddressFieldBlock(line, label, { vm.onLineChanged(it) }, isEnabled,isVisible, placeholder)
                }
                "state" -> fields.state?.let { fieldItem ->
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_state)
                    val isVisible = vm.visibleFields.value[AddressField.STATE] == true
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_state))
                    AddressFieldBlock(stateText, label, { vm.onStateChanged(it) }, isEnabled, isVisible, placeholder)
                }
                "country" -> fields.country?.let { fieldItem ->
                    val value = stringResource(id = country.nameResourceId)
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_country)
                    val isVisible = vm.visibleFields.value[AddressField.COUNTRY] == true
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_country))
                    // The country is picked through the selector row, so edits here are ignored
                    AddressFieldBlock(value, label, {  }, isEnabled, isVisible, placeholder)
                }
                "postalCode" -> fields.postalCode?.let { fieldItem ->
                    val label = safeStringResource(fieldItem.contextualLabel, R.string.cc_postal_zip_code)
                    val isVisible = vm.visibleFields.value[AddressField.POSTAL_CODE] == true
                    val isEnabled = requiredFields[key] == DocumentModel.REQUIRED
                    val placeholder = NullableStrings.valueOrDefault(fieldItem.hintText, stringResource(R.string.cc_postal_zip_code))
                    AddressFieldBlock(postalCode, label, { vm.onPostalCodeChanged(it) }, isEnabled, isVisible, placeholder)
                }
                else -> {}
            }
        }
    }
}

/**
 * Maps a label key to a localized string. A known key picks its own resource, and any other key
 * falls back to the caller's resource.
 */
@Composable
fun safeStringResource(labelKey: String, fallbackResId: Int): String {
    val resId = when (labelKey) {
        "property-number"                -> R.string.cc_property_number
        "building-name"                  -> R.string.cc_building_name
        "building-name-and-unit-number"  -> R.string.cc_building_name_and_unit_number
        "block-or-building-number"       -> R.string.cc_block_building_number
        "flat-unit-or-other"             -> R.string.cc_flat_unit_other
        "street-address"                 -> R.string.cc_street_address
        "line"                           -> R.string.cc_line
        "city"                           -> R.string.cc_city
        "city-or-municipality"           -> R.string.cc_city_municipality
        "province"                       -> R.string.cc_province
        "state"                          -> R.string.cc_state
        "state-or-territory"             -> R.string.cc_state_territory
        "state-or-province"              -> R.string.cc_state_province
        "address-line"                   -> R.string.cc_address_line
        "postal-code"                    -> R.string.cc_postal_zip_code
        "post-code"                      -> R.string.cc_post_code
        "postcode"                       -> R.string.cc_postcode
        "post-town"                      -> R.string.cc_post_town
        "zip-code"                       -> R.string.cc_zip_code
        "country"                        -> R.string.cc_country
        "prefecture"                     -> R.string.cc_prefecture
        "county"                         -> R.string.cc_county
        else                             -> -1
    }
    // -1 marks an unknown key. For example, the property number field with contextualLabel
    // "county" shows the county string, while a key like "unit" falls back to cc_property_number.
    return if (resId != -1) stringResource(id = resId) else stringResource(id = fallbackResId)
}

/**
 * Covers all the space its parent gives it with an opaque scrim and a centered spinner, and draws
 * nothing at all when not visible.
 */
@Composable
fun FullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    scrimColor: Color = MaterialTheme.getLocalSdkColors().background,
) {
    // Returning early when hidden means no scrim remains to block touches on the screen
    // underneath.
    if (!visible) return
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = scrimColor)
            // Swallows touches so the screen underneath can't be used while loading
            .clickable(enabled = true, onClick = { })
        ,
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses the SDK accent color, and the scrim defaults to the SDK background
        // color.
        CircularProgressIndicator(color = MaterialTheme.getLocalSdkColors().accent)
    }
}
