package com.gallerex.sdk.presentation.smartform

internal class OptionLookup(
    private val items: List<Pair<String, String>>
) : (Int) -> String? {
    override fun invoke(index: Int): String? {
        // Indexing still throws for an index outside the list.
        items[index]
        // No content type is assigned to the items
        return null
    }
}
