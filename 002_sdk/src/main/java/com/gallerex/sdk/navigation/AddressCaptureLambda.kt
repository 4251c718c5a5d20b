/*
 * Composable destination body that ignores its back stack entry and renders DocumentFrameContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentFrameContent

val addressCaptureLambda: @Composable (NavBackStackEntry) -> Unit = {
    DocumentFrameContent()
}
