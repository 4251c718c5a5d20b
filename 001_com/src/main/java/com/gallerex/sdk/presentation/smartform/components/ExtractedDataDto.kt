/*
 * A function object that, when invoked inside a composition, draws an InlineSearchBar with the
 * stored query and change callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class ExtractedDataDto(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        InlineSearchBar(query = query, onQueryChange = onQueryChange)
    }
}
