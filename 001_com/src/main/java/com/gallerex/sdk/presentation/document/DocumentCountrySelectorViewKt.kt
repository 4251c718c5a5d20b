/*
 * Renders the document country selection step from the view model's state. While no error is set
 * and selector data has arrived, it shows the shared country selector screen, with user actions
 * routed to the view model through a callback handler. Once an error appears, it shows the error
 * message in the middle of the screen instead. When neither holds, as before the first countries
 * result arrives, nothing is drawn. A one-shot analytics coroutine is started on first
 * composition.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectorScreen
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
fun DocumentCountrySelectorView() {
    val viewModel: DocumentCountrySelectorViewModel = viewModel()
    // Keyed on Unit, so the analytics coroutine runs once when this view enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { com.gallerex.sdk.presentation.document.SelectCountryAnalyticsCoroutine() }
    // Delegated read of the view model's state, so each state update recomposes this function with
    // the new values.
    val currentState by viewModel.state
    // An error always wins: if both an error and selector data are set, only the error branch is
    // shown.
    if (currentState.error == null && currentState.countrySelectorData != null) {
        // The callback handler wraps the same view model, so user actions on the selector feed
        // back into the state read above.
        CountrySelectorScreen(
            isLoading = currentState.isLoading,
            documentType = currentState.documentType,
            isDocTypeFixed = currentState.isDocTypeFixed,
            countrySelectorData = currentState.countrySelectorData!!,
            callbackHandler = CountrySelectorCallbackHandler(viewModel)
        )
    } else if (currentState.error != null) {
        val error = currentState.error!!
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = AppShapes.spacing(6)), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The fixed 280 dp width with centered alignment makes long messages wrap into a
                // narrow block instead of spanning the screen.
                Text(text = error.message, color = MaterialTheme.getLocalSdkColors().errorText, textAlign = TextAlign.Center, modifier = Modifier.width(280.dp), style = AppTypography.typography(MaterialTheme).body)
            }
        }
    }
}
