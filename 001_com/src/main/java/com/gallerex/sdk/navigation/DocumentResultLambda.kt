/*
 * Composable route entry for document results that draws DocumentQualityCheckerView; the
 * back-stack entry passed in is not read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentQualityCheckerView

internal object DocumentResultLambda {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DocumentQualityCheckerView()
    }
}
