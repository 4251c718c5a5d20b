package com.gallerex.sdk.presentation.common.country

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R

/** What the country selector reports to its screen's handler. */
sealed interface CountrySelectorAction

/** Back tap on the selector. */
object CountryBackAction : CountrySelectorAction

/** The user's country is not in the list: opens the unsupported-country dialog. */
object CountryChoice : CountrySelectorAction

/**
 * The placeholder reuses the leading icon's content description string as its visible text.
 */
internal object CountrySearchFieldSlots {
    val placeholder: @Composable () -> Unit = {
        Text(stringResource(R.string.cc_country_selector_search_field_leading_icon_content_description))
    }
    /**
     * Shares the SearchIconLambda instance instead of building a new lambda.
     */
    val leadingIcon: @Composable () -> Unit = SearchIconLambda
}
