/*
 * Destination body that ignores its back stack entry and renders DocumentReviewContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentReviewContent

val documentContentLambda: @Composable (NavBackStackEntry) -> Unit = {
    DocumentReviewContent()
}
