package com.gallerex.sdk.presentation.document

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.nfc_plugin.startDocumentScan
import com.gallerex.sdk.presentation.common.composable.CommonComposable

/** Screen that starts the NFC document scan. */
@Composable
fun NFCDocumentScannerView() {
    // A scoped view model keeps the same instance across recompositions, so the effect and the
    // scan share its state.
    val viewModel: NFCDocumentScannerViewModel = viewModel()

    // Keyed on Unit, the effect runs once per entry into the composition and not on recomposition.
    LaunchedEffect(Unit) { startScannerEffect(viewModel) }

    // The cast throws if this screen is hosted outside an Activity context.
    val activity = LocalContext.current as Activity
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CommonComposable()
        // This call is inside an effect keyed on the activity, so it does not run again on
        // recomposition of this Column.
        LaunchedEffect(activity) {
            startDocumentScan(
                activity,
                viewModel.settings.nfcFlag == true,
                NFCScanCallback(viewModel)
            )
        }
    }
}
