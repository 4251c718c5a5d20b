/*
 * Private composable that renders DocumentAndCountrySelectorView with no arguments.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

@Composable
private fun DocumentAndCountrySelectorViewWrapper() {
    DocumentAndCountrySelectorView()
}
