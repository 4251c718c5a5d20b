/*
 * Renders, inside a column, the country row and then, when a fixed document is given, a spacer and
 * that document's card. The card is drawn as not selected and its click does nothing, so it shows
 * a preset choice that cannot be changed here. When the document is null, only the country row
 * appears.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentCardModel
import com.gallerex.sdk.presentation.common.composable.documentselector.DocumentSelectorCard
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.sdkColors

@Composable
internal fun ColumnScope.FixedChoiceConfirmationContent(
    viewData: DocumentAndCountrySelectorViewData,
    fixedDocument: DocumentCardModel?,
) {
    CountryRow(
        country = viewData.country,
        textColor = MaterialTheme.sdkColors.textColor,
    )

    fixedDocument?.let { document ->
        Dimens.Spacer(size = SpacingSize.Large)
        DocumentSelectorCard(
            modifier = Modifier.testTag("fixedDocumentCard"),
            documentCardModel = document,
            selectedDocumentColor = MaterialTheme.sdkColors.selectionColor,
            isCardSelected = false,
            onCardClick = {},
        )
    }
}
