/*
 * Lays out the document ID entry screen as a start-aligned title above a required single-line text
 * field. The field reads its text from the stage view model's selectedCountryCode state and writes
 * each edit back through DocumentIdTextChangeHandler, so the view model state is the only holder
 * of the field's value. A minimum-character format of five is attached to the field's component
 * details.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.SingleLineTextField

/**
 * headerText is shown unchanged as the title; viewModel both supplies the field text and receives
 * every edit.
 */
internal class DocumentIdScreenContent(
    private val headerText: String,
    private val viewModel: DocumentStageViewModel,
) {
    /**
     * Takes the caller's ColumnScope as a parameter and enters it with with(scope), so the content
     * runs with that scope as receiver.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            // Fills the parent and pads all sides by SpacingSize.Medium, converted to Float and
            // wrapped in Dp.
            Column(
                modifier = Modifier.fillMaxSize().padding(Dp(SpacingSize.Medium.value.toFloat())),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CommonTexts.CommonTitleText(
                    text = headerText,
                    textAlign = TextAlign.Start,
                )
                // Vertical spacer separating the title from the text field below it.
                CommonSpacers.spacerVertical16Dp()
                // The document ID must have at least five characters
                SingleLineTextField(
                    title = stringResource(R.string.cc_document_id),
                    text = viewModel.selectedCountryCode.value,
                    hint = stringResource(R.string.cc_document_id_field_description),
                    componentDetails =
                        QuestionItemComponent(
                            componentType = ComponentType.NONE,
                            placeholder = "",
                            format = QuestionItemComponentFormat(ComponentFormat.MINCHAR, "5"),
                            options = null,
                        ),
                    isRequired = true, isError = false,
                    enabled = true, unusedLong = 0L, tint = null,
                    onValueChange = DocumentIdTextChangeHandler(viewModel),
                )
            }
        }
    }
}
