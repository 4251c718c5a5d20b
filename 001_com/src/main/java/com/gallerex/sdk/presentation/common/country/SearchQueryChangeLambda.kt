/*
 * A text-change callback that stores each new search query in searchState, so readers of that
 * state recompose.
 */
package com.gallerex.sdk.presentation.common.country

import androidx.compose.runtime.MutableState

internal class SearchQueryChangeLambda(
    private val searchState: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchState.value = it
    }
}
