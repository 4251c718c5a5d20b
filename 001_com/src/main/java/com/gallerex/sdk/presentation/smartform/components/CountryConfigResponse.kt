/*
 * A public function object that writes each received string into the held MutableState and
 * replaces its previous value.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

class CountryConfigResponse(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
