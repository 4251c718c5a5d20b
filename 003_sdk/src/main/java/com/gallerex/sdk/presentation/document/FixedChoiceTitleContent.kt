/*
 * Renders a start-aligned title and a start-aligned subtitle from string resources, separated by a
 * small spacer. It is an extension on ColumnScope, so the three pieces stack vertically inside the
 * caller's column.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.SubTitleText as SubtitleText
import com.gallerex.sdk.presentation.common.composable.CommonTitleText as TitleText
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize

// Title and subtitle shown when the document and country choice is fixed.
internal object FixedChoiceTitleContent {

    /**
     * The ColumnScope receiver means this can only be called inside a Column block, which places
     * the texts below one another.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        TitleText(
            text = stringResource(R.string.cc_document_and_country_selector_fixed_choice_title),
            textAlign = TextAlign.Start,
        )
        // A Small spacing gap keeps the subtitle from touching the title.
        Dimens.Spacer(SpacingSize.Small, null)
        SubtitleText(
            text = stringResource(R.string.cc_document_and_country_selector_fixed_choice_subtitle),
            textAlign = TextAlign.Start,
        )
    }
}
