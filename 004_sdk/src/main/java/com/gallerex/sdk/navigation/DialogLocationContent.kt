/*
 * Holds a composable lambda and renders it by passing each back-stack entry straight through to
 * it.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class DialogLocationContent(
    val content: @Composable (NavBackStackEntry) -> Unit,
) {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        content(entry)
    }
}
