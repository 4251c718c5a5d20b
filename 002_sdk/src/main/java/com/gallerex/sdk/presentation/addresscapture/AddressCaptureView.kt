/*
 * Compose screen for capturing a postal address, driven entirely by AddressCaptureViewModel.
 * AddressCaptureView collects the view model's flows, runs the start-up and lifecycle effects, and
 * wraps the content in a scaffold whose submit button appears only in manual mode.
 * AddressCaptureContent puts a country selector row above either the search-mode or the
 * manual-mode body, depending on the current AddressCaptureMode. In manual mode, fields are drawn
 * in the order of the metadata format tokens, and each goes through AddressFieldEntry, which picks
 * a dropdown when the field has options and a text field otherwise. Edits and resets flow back to
 * the view model through updateField and resetField, and validation errors come back through its
 * fieldErrors map.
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
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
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
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.toListItem
import com.gallerex.sdk.data.remote.model.response.AddressField
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.data.remote.model.response.SelectOption
import com.gallerex.sdk.domain.model.FieldRequirement
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressCaptureMode
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressField2
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressFieldError
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.CommonPresentation
import com.gallerex.sdk.presentation.common.composable.CardTitle
import com.gallerex.sdk.presentation.common.composable.CommonComposableScaffold
import com.gallerex.sdk.presentation.common.composable.PrimaryButtonConfig
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.common.utils.ShapeSize
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.QuestionDropdownField
import com.gallerex.sdk.presentation.smartform.components.QuestionTextField
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.themeColors
import com.gallerex.sdk.utils.resolveActivity

/**
 * Blank height added after the manual fields, so the scrolled content ends with a fixed gap below
 * the last field.
 */
val SpacerHeight = 72.dp

@Composable
internal fun AddressCaptureView() {
	val viewModel: AddressCaptureViewModel = viewModel()
	val context = LocalContext.current
	val activity = context.resolveActivity()
	val lifecycleOwner = LocalLifecycleOwner.current
	val uiState = viewModel.uiState.value
	val addressState by viewModel.addressState.collectAsState()
	val selectedCountry by viewModel.selectedCountry.collectAsState()
	val searchText by viewModel.statusText.collectAsState()
	val countries by viewModel.countries.collectAsState()
	val isSubmitEnabled by viewModel.isSubmitEnabled.collectAsState()

	// Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
	// Permissions and initialisation are requested before the start is tracked.
	LaunchedEffect(Unit) {
		viewModel.checkPermissionsAndInitialize(context)
		viewModel.trackAddressCaptureStart()
	}

	// The observer is registered again whenever lifecycleOwner changes. Each ON_START, including a
	// return from the background, resets the view model's timeout. Removing the observer on
	// dispose stops the lifecycle from holding on to the view model after the screen leaves.
	DisposableEffect(lifecycleOwner) {
		val observer = LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_START) viewModel.resetTimeout()
		}
		lifecycleOwner.lifecycle.addObserver(observer)
		onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
	}

	// Restarts each time uiState.country changes, so CommonPresentation is told about every
	// country switch, including the first value.
	LaunchedEffect(uiState.country) {
		CommonPresentation.onCountryChanged(uiState.country, context)
	}

	// Runs in the composable body, so it is repeated on each recomposition. When the context does
	// not resolve to an activity, the call is skipped.
	activity?.let { CommonPresentation.bindActivity(uiState.country, it) }

	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.TopStart
	) {
		// The submit button's visibility and the bottom button area share one condition: manual
		// mode is supported and the screen is in MANUAL mode. Enabling the button additionally
		// needs isSubmitEnabled. The logo shows only while a submit is loading.
		CommonComposableScaffold(
			title = stringResource(id = R.string.cc_address_capture),
			onBack = { viewModel.onBackClicked() },
			subtitle = null,
			buttonConfig = PrimaryButtonConfig(
				label = R.string.cc_submit_address,
				enabled = addressState == AddressCaptureMode.MANUAL && isSubmitEnabled,
				isPrimary = true,
				visible = uiState.hasManualMode && addressState == AddressCaptureMode.MANUAL,
				onClick = { viewModel.onSubmit(activity) }
			),
			secondaryButtonConfig = null,
			logo = uiState.bottomLogo,
			showLogo = uiState.isSubmitLoading,
			showBottomButton = uiState.hasManualMode && addressState == AddressCaptureMode.MANUAL,
			showProgress = false
		) {
			// The same countries list drives both usePagerCard and searchResults. For example,
			// three results give usePagerCard = true and show the result list, while an empty list
			// hides it.
			AddressCaptureContent(
				viewModel = viewModel,
				mode = addressState,
				country = selectedCountry,
				searchText = searchText,
				usePagerCard = countries.isNotEmpty(),
				searchResults = countries
			)
		}

		// Drawn after the scaffold inside the Box, so it stacks on top of the scaffold. It shows
		// whenever manual mode is supported and the mode is SEARCH.
		FullScreenLoader(
			visible = uiState.hasManualMode && addressState == AddressCaptureMode.SEARCH
		)
	}
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddressCaptureContent(
	viewModel: AddressCaptureViewModel,
	mode: AddressCaptureMode,
	country: Country,
	searchText: String,
	usePagerCard: Boolean,
	searchResults: List<com.gallerex.sdk.data.remote.model.response.SelectOption>
) {
	val focusManager = LocalFocusManager.current
	val imeVisible = WindowInsets.isImeVisible
	// Fires again each time the keyboard's visibility flips, passing the new value to the view
	// model.
	LaunchedEffect(imeVisible) {
		viewModel.onImeVisibilityChanged(imeVisible)
	}

	Column(
		modifier = Modifier
			.fillMaxSize()
			// Tapping outside of a field clears the focus
			.pointerInput(Unit) {
				detectTapGestures(onTap = { focusManager.clearFocus() })
			},
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		CountrySelectorRow(
			country = country,
			onClick = { viewModel.showCountrySelector() }
		)

		// Any mode other than SEARCH or MANUAL shows only the country selector row.
		when (mode) {
			AddressCaptureMode.SEARCH -> {
				SearchModeContent(
					viewModel = viewModel,
					country = country,
					searchText = searchText,
					usePagerCard = usePagerCard,
					searchResults = searchResults
				)
			}

			AddressCaptureMode.MANUAL -> {
				ManualModeContent(
					viewModel = viewModel,
					country = country
				)
			}
			else -> {

			}
		}
	}
}

@Composable
fun ManualModeContent(
	viewModel: AddressCaptureViewModel,
	country: Country
) {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(top = SpacingSize.Large.size.dp)
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The link that switches back to search mode appears only when the view model allows
		// another search.
		if (viewModel.canSearchAgain) {
			InlineTextLink(
				text = stringResource(R.string.cc_address_search_another),
				onClick = viewModel::showSearchMode
			)
		}

		// The fields get a medium top gap, which keeps them apart from the optional link above.
		ManualAddressFields(
			viewModel = viewModel,
			country = country,
			modifier = Modifier.padding(top = SpacingSize.Medium.size.dp)
		)

		Spacer(modifier = Modifier.height(SpacerHeight))
	}
}

@Composable
fun SearchModeContent(
	viewModel: AddressCaptureViewModel,
	country: Country,
	searchText: String,
	usePagerCard: Boolean,
	searchResults: List<com.gallerex.sdk.data.remote.model.response.SelectOption>
) {
	// With no country chosen, search mode draws nothing below the country row.
	if (country == Country.UNSPECIFIED) return

	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(top = SpacingSize.Large.size.dp)
			.then(if (usePagerCard) Modifier else Modifier.verticalScroll(rememberScrollState())),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		OutlinedTextField(
			value = searchText,
			onValueChange = { query -> viewModel.updateSearchQuery(query, usePagerCard) },
			modifier = Modifier
				.fillMaxWidth()
				.testTag("addressSearchField"),
			textStyle = LocalTextStyle.current.copy(fontSize = 18.sp),
			placeholder = { Text(text = stringResource(id = R.string.cc_address_hint)) },
			leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
			singleLine = true,
			shape = CCDesign.shapes.medium,
			colors = TextFieldDefaults.outlinedTextFieldColors(
				textColor = MaterialTheme.themeColors.textPrimary,
				backgroundColor = MaterialTheme.themeColors.surface,
				cursorColor = MaterialTheme.themeColors.accent,
				focusedBorderColor = MaterialTheme.themeColors.accent,
				unfocusedBorderColor = MaterialTheme.themeColors.border,
				disabledBorderColor = MaterialTheme.themeColors.border,
				errorBorderColor = MaterialTheme.themeColors.error
			)
		)

		// The conditions here and on the next block are complementary, so at rest exactly one of
		// the result list and ManualForm is visible. During the animated transition both may
		// appear briefly.
		AnimatedVisibility(visible = usePagerCard, modifier = Modifier.fillMaxWidth()) {
			SearchResults(
				searchResults = searchResults,
				onClickAddress = viewModel::onAddressSelected
			)
		}

		AnimatedVisibility(visible = !usePagerCard) {
			ManualForm(viewModel = viewModel)
		}
	}
}

@Composable
fun CountrySelectorRow(country: Country, onClick: () -> Unit) {
	// The whole row is clickable, and the icon button below calls the same onClick, so both open
	// the country selector.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = MaterialTheme.themeColors.surface,
				shape = RoundedCornerShape(ShapeSize.Medium.size.dp)
			)
			.heightIn(min = 56.dp)
			.border(
				width = 1.dp,
				color = MaterialTheme.themeColors.border,
				shape = RoundedCornerShape(ShapeSize.Medium.size.dp)
			)
			.clickable(onClick = onClick),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		// The weights split the width 0.8 to 0.2 between the country name and the dropdown icon.
		Row(
			modifier = Modifier
				.padding(start = CCDesign.snapSpacing(10))
				.weight(0.8f)
				.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			// The name wraps to at most two lines and takes all the space its row leaves.
			Text(
				text = toListItem(country).displayName,
				modifier = Modifier.padding(start = CCDesign.snapSpacing(5)).weight(1f),
				color = MaterialTheme.themeColors.textPrimary,
				softWrap = true,
				maxLines = 2,
				style = LocalTextStyle.current.copy(fontSize = 16.sp)
			)
		}
		IconButton(onClick = onClick, modifier = Modifier.weight(0.2f)) {
			Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
		}
	}
}

@Composable
fun ManualAddressFields(
	viewModel: AddressCaptureViewModel,
	country: Country,
	modifier: Modifier
) {
	// Each field value is collected as its own flow, so typing in one field recomposes this block
	// with the new value of only that flow.
	val metadata by viewModel.addressInformation.collectAsState()
	val fieldRequirements by viewModel.fieldRequirements.collectAsState()
	val fieldErrors by viewModel.fieldErrors.collectAsState()
	val propertyNumber by viewModel.propertyNumber.collectAsState()
	val buildingName by viewModel.buildingName.collectAsState()
	val line by viewModel.line.collectAsState()
	val city by viewModel.city.collectAsState()
	val stateValue by viewModel.stateValue.collectAsState()
	val postalCode by viewModel.postalCode.collectAsState()
	// Until the view model has address metadata, only CardTitle is drawn and the function returns
	// before any field is composed.
	val currentMetadata = metadata ?: run {
		CardTitle()
		return
	}

	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Fields appear in the order of the format tokens. A token without a matching branch is
		// skipped, as is a token whose metadata entry is null, and a repeated token draws its
		// field again. isRequired is false when the token has no entry in fieldRequirements.
		currentMetadata.format.forEach { token ->
			val isRequired = fieldRequirements[token] == FieldRequirement.REQUIRED

			when (token) {
				"propertyNumber" -> {
					currentMetadata.propertyNumber?.let { field ->
						AddressFieldEntry(
							field = field,
							value = propertyNumber,
							label = R.string.cc_property_number,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.PROPERTY_NUMBER],
							onValueChange = { viewModel.updateField(AddressField2.PROPERTY_NUMBER, it) },
							onClick = { viewModel.resetField(AddressField2.PROPERTY_NUMBER) }
						)
					}
				}

				"buildingName" -> {
					currentMetadata.buildingName?.let { field ->
						AddressFieldEntry(
							field = field,
							value = buildingName,
							label = R.string.cc_building_name,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.BUILDING_NAME],
							onValueChange = { viewModel.updateField(AddressField2.BUILDING_NAME, it) },
							onClick = { viewModel.resetField(AddressField2.BUILDING_NAME) }
						)
					}
				}

				"city" -> {
					currentMetadata.city?.let { field ->
						AddressFieldEntry(
							field = field,
							value = city,
							label = R.string.cc_city,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.CITY],
							onValueChange = { viewModel.updateField(AddressField2.CITY, it) },
							onClick = { viewModel.resetField(AddressField2.CITY) }
						)
					}
				}

				"line" -> {
					currentMetadata.line?.let { field ->
						AddressFieldEntry(
							field = field,
							value = line,
							label = R.string.cc_address_line,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.LINE],
							onValueChange = { viewModel.updateField(AddressField2.LINE, it) },
							onClick = { viewModel.resetField(AddressField2.LINE) }
						)
					}
				}

				"state" -> {
					currentMetadata.state?.let { field ->
						AddressFieldEntry(
							field = field,
							value = stateValue,
							label = R.string.cc_state,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.STATE],
							onValueChange = { viewModel.updateField(AddressField2.STATE, it) },
							onClick = { viewModel.resetField(AddressField2.STATE) }
						)
					}
				}

				"country" -> {
					// The country value is the selected country's localised name. onValueChange
					// ignores input and onClick stays at its empty default, so this field never
					// updates or resets anything in the view model.
					currentMetadata.country?.let { field ->
						AddressFieldEntry(
							field = field,
							value = stringResource(id = country.nameResourceId),
							label = R.string.cc_country,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.COUNTRY],
							onValueChange = {}
						)
					}
				}

				"postalCode" -> {
					currentMetadata.postalCode?.let { field ->
						AddressFieldEntry(
							field = field,
							value = postalCode,
							label = R.string.cc_postal_zip_code,
							isRequired = isRequired,
							error = fieldErrors[AddressField2.POSTAL_CODE],
							onValueChange = { viewModel.updateField(AddressField2.POSTAL_CODE, it) },
							onClick = { viewModel.resetField(AddressField2.POSTAL_CODE) }
						)
					}
				}
			}
		}
	}
}

@Composable
fun AddressFieldEntry(
	field: AddressField,
	value: String,
	label: Int,
	isRequired: Boolean,
	error: AddressFieldError?,
	onValueChange: (String) -> Unit,
	onClick: () -> Unit = {}
) {
	// The displayed label comes from the metadata's contextual label, and the passed label
	// resource is used only when no case matches. For example, a city field with contextual label
	// "post-town" shows the post-town string instead of the city string.
	val fieldLabel = when (field.contextualLabel) {
		"address-line" -> stringResource(id = R.string.cc_address_line)
		"property-number" -> stringResource(id = R.string.cc_property_number)
		"block-or-building-number" -> stringResource(id = R.string.cc_block_building_number)
		"building-name" -> stringResource(id = R.string.cc_building_name)
		"building-name-and-unit-number" -> stringResource(id = R.string.cc_building_name_and_unit_number)
		"city-or-municipality" -> stringResource(id = R.string.cc_city_municipality)
		"city" -> stringResource(id = R.string.cc_city)
		"line" -> stringResource(id = R.string.cc_line)
		"flat-unit-or-other" -> stringResource(id = R.string.cc_flat_unit_other)
		"post-code" -> stringResource(id = R.string.cc_post_code)
		"post-town" -> stringResource(id = R.string.cc_post_town)
		"postcode" -> stringResource(id = R.string.cc_postcode)
		"street-address" -> stringResource(id = R.string.cc_street_address)
		"zip-code" -> stringResource(id = R.string.cc_zip_code)
		"postal-code" -> stringResource(id = R.string.cc_postal_zip_code)
		"county" -> stringResource(id = R.string.cc_county)
		"country" -> stringResource(id = R.string.cc_country)
		"state" -> stringResource(id = R.string.cc_state)
		"state-or-territory" -> stringResource(id = R.string.cc_state_territory)
		"state-or-province" -> stringResource(id = R.string.cc_state_province)
		"province" -> stringResource(id = R.string.cc_province)
		"prefecture" -> stringResource(id = R.string.cc_prefecture)
		else -> stringResource(id = label)
	}

	// A null options list counts as empty, which leads to a free-text field below.
	val options = field.options.orEmpty()

	// Only INVALID_FORMAT produces message text, built from the field label. Any other non-null
	// error still marks the field as an error, but with no message.
	val invalidError = error == AddressFieldError.INVALID_FORMAT
	val validationError = if (invalidError) stringResource(id = R.string.cc_address_field_invalid_format, fieldLabel) else null

	if (options.isNotEmpty()) {
		// The combined callback is rebuilt only when either callback changes. A selection first
		// stores the chosen value, then calls onClick, which is a resetField call at the call
		// sites above.
		val onOptionSelected: (String) -> Unit = remember(onValueChange, onClick) {
			{ selected ->
				onValueChange(selected)
				onClick()
			}
		}
		AddressSelectFieldBlock(
			value = value,
			label = fieldLabel,
			options = options,
			isRequired = isRequired,
			isError = error != null,
			onOptionSelected = onOptionSelected,
			errorMessage = validationError
		)
	} else {
		// When the field's hint text is null or empty, the label resource string serves as the
		// hint.
		val defaultHint = stringResource(id = label)
		val hint = field.hintText
		AddressFieldBlock(
			value = value,
			label = fieldLabel,
			onValueChange = onValueChange,
			isRequired = isRequired,
			isError = error != null,
			hintText = if (hint.isNullOrEmpty()) defaultHint else hint,
			errorMessage = validationError,
			onClick = onClick
		)
	}
}

@Composable
fun AddressFieldBlock(
	value: String,
	label: String,
	onValueChange: (String) -> Unit,
	isRequired: Boolean,
	isError: Boolean,
	hintText: String?,
	errorMessage: String?,
	onClick: (() -> Unit)?
) {
	// The address field is wrapped in a short-answer QuestionItemComponent with a MAXCHAR format
	// of "100". The same label is passed both as the field label and inside the component.
	QuestionTextField(
		label = label,
		value = value,
		description = null,
		component = QuestionItemComponent(
			ComponentType.SHORT_ANSWER,
			label,
			QuestionItemComponentFormat(ComponentFormat.MAXCHAR, "100"),
			null
		),
		isRequired = isRequired,
		isError = isError,
		errorMessage = errorMessage,
		placeholder = hintText,
		onClick = onClick,
		onValueChange = onValueChange
	)
	// A small spacer follows each text field, so consecutive fields stay evenly separated.
	CCDesign.CCSpacer(SpacingSize.Small, null)
}

@Composable
fun AddressSelectFieldBlock(
	value: String,
	label: String,
	options: List<SelectOption>,
	isRequired: Boolean,
	isError: Boolean,
	onOptionSelected: (String) -> Unit,
	errorMessage: String?
) {
	// The mapping is remembered per options list. Each SelectOption's value and label become the
	// item's first and second arguments.
	val optionItems = remember(options) {
		options.map { QuestionOptionsItem(it.value, it.label) }
	}
	QuestionDropdownField(
		options = optionItems,
		selectedValue = if (value.isNotBlank()) value else null,
		label = label,
		isEnabled = true,
		isRequired = isRequired,
		description = null,
		isError = isError,
		errorMessage = errorMessage,
		onDismiss = {},
		onOptionSelected = onOptionSelected
	)
	// The dropdown gets the same small spacer as text fields, so both kinds of field keep equal
	// gaps.
	CCDesign.CCSpacer(SpacingSize.Small, null)
}

@Composable
fun InlineTextLink(
	text: String,
	modifier: Modifier = Modifier,
	onClick: () -> Unit
) {
	// The link reacts to clicks anywhere on its text and takes the accent colour with the link
	// typography.
	Text(
		text = text,
		modifier = modifier.clickable(onClick = onClick),
		color = MaterialTheme.themeColors.accent,
		style = MaterialTheme.appTypography.link
	)
}

@Composable
fun FullScreenLoader(
	visible: Boolean,
	modifier: Modifier = Modifier,
	background: Color = MaterialTheme.themeColors.surface
) {
	// When hidden, nothing is composed, so touches reach the content underneath.
	if (!visible) return

	// The box fills the whole area with the background colour, covering the content behind the
	// spinner.
	Box(
		modifier = modifier
			.fillMaxSize()
			.background(background)
			// Consumes touches so the content below cannot be used while loading
			.clickable(enabled = true, onClick = {}),
		contentAlignment = Alignment.Center
	) {
		CircularProgressIndicator(color = MaterialTheme.themeColors.progressIndicator)
	}
}
