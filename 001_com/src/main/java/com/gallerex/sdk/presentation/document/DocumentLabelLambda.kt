/*
 * Composable wrapper that shows DocumentIdScreen, passing title through and the description as its
 * next label.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

internal class DocumentLabelLambda(
    private val title: String,
    private val description: String,
) {
    @Composable
    operator fun invoke() {
        DocumentIdScreen(
            title = title,
            nextLabel = description,
        )
    }
}
