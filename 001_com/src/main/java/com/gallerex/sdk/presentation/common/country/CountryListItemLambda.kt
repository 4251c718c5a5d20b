package com.gallerex.sdk.presentation.common.country

import com.gallerex.sdk.common.CountryHolder

// Content type of a country list item; always null.
internal class CountryListItemLambda(
    private val countries: ArrayList<CountryHolder>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing throws for an index outside the list, even though the value is discarded.
        countries[index]
        return null
    }
}
