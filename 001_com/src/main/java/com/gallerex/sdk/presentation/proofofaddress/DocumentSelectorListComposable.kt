/*
 * Column content for the document selector, which shows only the selector header from
 * ProofOfAddressDocumentSelectorView.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.DocumentSelectorListComposable() {
    ProofOfAddressDocumentSelectorView.SelectorHeader()
}
