/*
 * Composable column content that stacks a start-aligned title, a small spacer and a start-aligned
 * subtitle, with both texts read from string resources.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize

/**
 * Title and subtitle shown by the document and country selector when the choice is fixed.
 */
object DocumentAndCountrySelectorTitleLambda {
    /**
     * Declared on ColumnScope, so it can only be called from inside a Column's content.
     */
    @Composable
    fun ColumnScope.Content() {
        val scannerTitle = stringResource(R.string.cc_document_and_country_selector_fixed_choice_title)
        CommonTexts.CommonTitleText(text = scannerTitle, textAlign = TextAlign.Start)
        AppShapes.Spacer(size = SpacingSize.Small)

        val scannerSubTitle = stringResource(R.string.cc_document_and_country_selector_fixed_choice_subtitle)
        CommonTexts.SubTitleText(text = scannerSubTitle, textAlign = TextAlign.Start)
    }
}
