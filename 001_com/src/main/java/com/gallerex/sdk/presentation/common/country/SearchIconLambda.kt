/*
 * A composable leading icon for the country search field: it draws the search_icon drawable, with
 * a content description read from a string resource for accessibility services.
 */
package com.gallerex.sdk.presentation.common.country

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R

val SearchIconLambda: @Composable () -> Unit = {
    Image(
        painterResource(id = R.drawable.search_icon),
        stringResource(
            id =
            R.string
                .cc_country_selector_search_field_leading_icon_content_description,
        ),
    )
}
