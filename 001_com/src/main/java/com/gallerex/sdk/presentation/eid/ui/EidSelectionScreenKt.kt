/*
 * Shows an eID picker. It narrows the known eID schemes by an optional allow-list and by what the
 * view model reports as supported, then groups them by origin country and lists the chosen
 * country's schemes as tappable cards. A country selector appears only when more than one origin
 * remains; with exactly one origin, that country is preselected. Tapping a card hands the scheme,
 * the context and an activity-result launcher to the view model. Whenever the view model's authUrl
 * holds a URL, it is opened through the same launcher, and the launcher's result goes back to
 * onAuthResult.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.composable.ShowAlert
import com.gallerex.sdk.presentation.common.composable.TopBar
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import com.gallerex.sdk.presentation.smartform.components.Selectable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

import java.util.Locale

@Composable
internal fun SelectEidScreen(
    eidsList: List<String>?,
    onBack: () -> Unit,
    viewModel: EidViewModel
) {
    val context = LocalContext.current
    val allSchemes = remember { EidScheme.entries }
    val viewState = viewModel.uiState.value
    // A safe cast: any other data type yields null, so error is null and no alert is drawn.
    val viewData = viewState.data as? com.gallerex.sdk.presentation.eid.viewdata.ScreenUpdate
    val error = viewData?.message
    val uiState = viewModel.uiState
    // Matching ignores case by lowercasing both sides with Locale.ROOT, and it compares against
    // each scheme's identifier(). For example, ["DE"] becomes {"de"} and keeps only schemes whose
    // identifier() lowercases to "de". A null or empty list applies no restriction and keeps every
    // scheme.
    val filteredSchemes = remember(eidsList) {
        if (!eidsList.isNullOrEmpty()) {
            val allowedCountriesLower = eidsList.map { it.lowercase(Locale.ROOT) }.toSet()
            allSchemes.filter { scheme ->
                allowedCountriesLower.contains(scheme.identifier().lowercase(Locale.ROOT))
            }
        } else {
            allSchemes
        }
    }
    // Recomputed only when the filtered list changes, so the view model is not queried on every
    // recomposition.
    val supportedFilteredSchemes = remember(filteredSchemes) {
        viewModel.filterSupportedSchemes(filteredSchemes)
    }
    // Starts as null, meaning no country is chosen. It is remembered without keys, so a selection
    // survives recompositions even when origins change.
    val selectedCountryCode = remember { mutableStateOf<String?>(null) }
    val origins = remember(supportedFilteredSchemes) {
        supportedFilteredSchemes.map { it.originCountry() }.distinct()
    }
    val availableCountries = remember(origins) {
        // A country is listed only if its enum name equals an origin string exactly. An origin
        // with no matching Country entry still counts toward origins, but it gets no selector
        // entry.
        Country.entries.filter { origins.contains(it.name) }
    }
    // More than one origin means the user must pick a country. With zero or one origin the
    // selector is hidden.
    val showCountrySelector = origins.distinct().size > 1
    // Runs again each time the origins list changes. When no origins remain, nothing is selected,
    // the scheme list stays empty and the no-eID message is not shown, because that message
    // requires a selection.
    LaunchedEffect(origins) {
        // Without a country selector, the only available country is chosen directly
        if (origins.size == 1) {
            selectedCountryCode.value = origins.first()
        }
    }
    val countryItems = availableCountries.map { country ->
        QuestionOptionsItem(value = country.name, label = "${country.flag} ${stringResource(country.nameResourceId)}")
    }
    // An empty list until a non-blank code is chosen. Otherwise it keeps schemes whose countryCode
    // equals the code exactly; unlike the allow-list filter, this comparison is case-sensitive.
    val schemesForSelectedCountry = remember(supportedFilteredSchemes, selectedCountryCode.value) {
        val code = selectedCountryCode.value
        if (code.isNullOrBlank()) emptyList()
        else supportedFilteredSchemes.filter { it.countryCode == code }
    }
    // The same launcher serves taps on a card and URLs coming from authUrl, so every result
    // reaches onAuthResult.
    val chromeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onAuthResult(result)
    }
    val authUrlState by viewModel.authUrl.collectAsState()
    // The effect restarts only when the URL value changes, so recompositions with the same URL do
    // not open it again. A null value opens nothing.
    LaunchedEffect(authUrlState) {
        authUrlState?.let { url ->
            viewModel.openAuthUrl(context, url, chromeLauncher)
        }
    }
    val tokens = MaterialTheme.getLocalSdkColors()
    // Status-bar and navigation-bar insets are applied here so that both the content and the
    // loading overlay stay clear of system bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(tokens.background)
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(tokens.background)
        ) {
            TopBar(
                stringResource(R.string.cc_eid_screen_title),
                tokens.background,
                tokens.text,
                onBackPressedCallback = onBack
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SpacingSize.Medium.size().dp, bottom = SpacingSize.Large.size().dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Shown only when the view data carries a non-empty message. The spacer below
                    // keeps the alert apart from the selector.
                    if (!error.isNullOrEmpty()) {
                        Box(
                            modifier = Modifier.padding(horizontal = SpacingSize.Large.size().dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The alert's action is a no-op, so the message stays visible until
                            // the view state changes.
                            ShowAlert(
                                alertTitle = stringResource(R.string.cc_something_s_gone_wrong),
                                alertDescription = error,
                                function = {}
                            )
                        }
                        AccessRestrictionSpacer(
                            height = 8,
                            modifier = Modifier
                        )
                    }
                    if (showCountrySelector) {
                        // This is a single-select list. Its value is a Country name, which is the
                        // same string that schemesForSelectedCountry compares with countryCode.
                        // onCheckedChanged is left empty because only onSingleItemSelected fires
                        // in this mode.
                        Selectable(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = SpacingSize.Large.size().dp,
                                    vertical = SpacingSize.Medium.size().dp
                                ),
                            values = countryItems,
                            selectedValues = selectedCountryCode.value,
                            label = stringResource(R.string.cc_select_country),
                            singleSelect = true,
                            required = false,
                            hint = "Select Country to filter eID options",
                            hasError = false,
                            onCheckedChanged = { },
                            onSingleItemSelected = { selectedCountryCode.value = it }
                        )
                    }
                    // The empty-state text appears only after a country is chosen that has no
                    // schemes. Before any choice the LazyColumn is shown instead, and it is empty.
                    if (selectedCountryCode.value != null && schemesForSelectedCountry.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(SpacingSize.ExtraLarge.size().dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.cc_no_eid_available),
                                color = tokens.textSecondary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.getLocalSdkTypography().bodyStyle
                            )
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    horizontal = SpacingSize.Large.size().dp,
                                    vertical = SpacingSize.Medium.size().dp
                                ),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Each card passes its own scheme together with the shared launcher,
                            // so a selection may begin authentication inside the view model.
                            items(schemesForSelectedCountry) { scheme ->
                                val colors = MaterialTheme.getLocalSdkColors()
                                EidSchemeCard(
                                    scheme = scheme,
                                    colorOne = colors.background,
                                    colorTwo = colors.textSecondary,
                                    colorThree = colors.textPrimary,
                                    onClick = { viewModel.onSchemeSelected(scheme, context, chromeLauncher) }
                                )
                            }
                        }
                    }
                }
            }
        }
        // Declared after the content column inside the outer Box, so the spinner draws on top of
        // it whenever uiState reports loading.
        AnimatedVisibility(
            visible = uiState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
/**
 * Draws one selectable scheme row with a 16-style layout: a 48 dp logo, the display name filling
 * the remaining width, and a trailing arrow. colorOne fills the card, colorTwo draws the border
 * and colorThree goes into the bold title style; the whole row calls onClick.
 */
@Composable
internal fun EidSchemeCard(
    scheme: EidScheme,
    colorOne: Color,
    colorTwo: Color,
    colorThree: Color,
    onClick: () -> Unit
) {
    val tokens = MaterialTheme.getLocalSdkColors()
    // The border and the background use the same medium shape so their outlines match. Inside a
    // LazyColumn an item gets unbounded height, so fillMaxSize only widens the card; its height
    // comes from the content, with a 64 dp minimum.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .border(1.dp, colorTwo, AppShapes.shapes().medium)
            .heightIn(min = 64.dp)
            .background(colorOne, AppShapes.shapes().medium)
            .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(SpacingSize.Large.size().dp))
        // The logo uses the scheme's display name as its accessibility description, while the
        // arrow below has none because it is decorative.
        Image(
            painter = painterResource(id = scheme.logoRes),
            contentDescription = scheme.displayName,
            modifier = Modifier.size(48.dp)
        )
        Spacer(Modifier.width(SpacingSize.Large.size().dp))
        Text(
            text = scheme.displayName,
            modifier = Modifier.weight(1f),
            color = tokens.textPrimary,
            style = MaterialTheme.getLocalSdkTypography().titleStyle.copy(
                color = colorThree,
                fontWeight = FontWeight.Bold
            )
        )
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = tokens.textPrimary
        )
        Spacer(Modifier.width(SpacingSize.Large.size().dp))
    }
}
