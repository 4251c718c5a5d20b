package com.gallerex.sdk.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.common.data.Country

/** A country with its localized name, as listed and searched in the country selector. */
class CountryHolder(val country: Country, val displayName: String) : Comparable<CountryHolder> {
    /**
     * Case-insensitive substring match, so an empty query matches every country.
     */
    fun matches(query: String): Boolean = displayName.contains(query, ignoreCase = true)

    /**
     * Orders by the UTF-16 code units of the localized name rather than by locale collation, so
     * the order can change with the language.
     */
    override fun compareTo(other: CountryHolder): Int = displayName.compareTo(other.displayName)
}

@Composable
fun Country.toCountryHolder(): CountryHolder = CountryHolder(this, stringResource(nameResourceId))
