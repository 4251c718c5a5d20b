/*
 * Supplies the document verification destination's content: the document quality checker view,
 * whatever the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentQualityCheckerView

object DocumentVerificationContent {
    val instance: @Composable (NavBackStackEntry) -> Unit = { DocumentQualityCheckerView() }
}
