/*
 * Shows a fixed, non-interactive choice inside a column: the selected country in the surface
 * color, then, when a document is given, a spacer and that document's card.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCard
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCardData
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
private fun ColumnScope.Content(
    screenState: DocumentAndCountrySelectorViewState,
    selectedDocument: DocumentSelectorCardData?,
) {
    FixedCountryField(
        country = screenState.selectedCountry,
        fontColor = MaterialTheme.getLocalSdkColors().surface,
    )

    // With a null document only the country row is drawn and no spacer is added.
    selectedDocument?.let { document ->
        AppShapes.spacer(SpacingSize.Large, null)
        // The card is tagged for tests, drawn unselected and ignores clicks, so the choice cannot
        // be changed here.
        DocumentSelectorCard(
            modifier = Modifier.testTag("fixedDocumentCard"),
            card = document,
            color = MaterialTheme.getLocalSdkColors().onSurface,
            selected = false,
            onClick = {},
        )
    }
}
