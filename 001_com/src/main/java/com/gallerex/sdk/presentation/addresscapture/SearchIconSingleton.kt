/*
 * Provides a public composable lambda that draws the search icon from drawable resources.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * The content description comes from the string resource for the country selector search field's
 * leading icon, so it can be translated; the tint follows the SDK theme icon color.
 */
val SearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.search_icon),
        contentDescription = stringResource(R.string.cc_country_selector_search_field_leading_icon_content_description),
        tint = MaterialTheme.getLocalSdkColors().iconTint,
    )
}
