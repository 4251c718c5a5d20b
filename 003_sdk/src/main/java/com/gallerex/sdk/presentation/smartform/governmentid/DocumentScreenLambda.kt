package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerView

/**
 * Navigation destination content that renders [DocumentScannerView].
 */
@Suppress("ObjectPropertyNaming")
internal val DocumentScreenLambda: @Composable (NavBackStackEntry) -> Unit = {
    DocumentScannerView()
}
