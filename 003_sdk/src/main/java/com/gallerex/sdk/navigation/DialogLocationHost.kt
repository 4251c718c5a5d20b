package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Wraps the content of a dialog destination in the SDK dialog container.
internal fun dialogLocationHost(
    content: @Composable (NavBackStackEntry) -> Unit,
): @Composable (NavBackStackEntry) -> Unit = { entry ->
    SdkDialogContainer(dialogLocationContent(content, entry))
}
