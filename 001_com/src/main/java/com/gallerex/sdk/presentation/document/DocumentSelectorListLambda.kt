/*
 * Stateless ColumnScope composable that renders only SelectorHeader; the companion holds one
 * shared instance for reuse.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class DocumentSelectorListLambda {
    @Composable
    operator fun ColumnScope.invoke() {
        SelectorHeader()
    }

    companion object {
        val instance = DocumentSelectorListLambda()
    }
}
