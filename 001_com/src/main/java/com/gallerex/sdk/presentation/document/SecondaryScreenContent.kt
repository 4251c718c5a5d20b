/*
 * Private composable that only calls selectorHeader with no arguments.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

@Composable
private fun Content() {
    selectorHeader()
}
