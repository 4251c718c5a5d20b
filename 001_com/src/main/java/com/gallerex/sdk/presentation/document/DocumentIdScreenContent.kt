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

internal class DocumentIdScreenContent(
    private val headerText: String,
    private val viewModel: DocumentStageViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The scope is only brought into context; the inner Column lays out independently of it.
        with(scope) {
            Column(
                modifier = Modifier.fillMaxSize().padding(Dp(SpacingSize.Medium.toDp())),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CommonTexts.CommonTitleText(
                    titleText = headerText,
                    textAlignment = TextAlign.Start,
                )
                CommonSpacers.spacerVertical16Dp()
                // The document ID must have at least five characters
                SingleLineTextField(
                    label = stringResource(R.string.cc_document_id),
                    field = viewModel.selectedCountryCode.value,
                    value = stringResource(R.string.cc_document_id_field_description),
                    question =
                        QuestionItemComponent(
                            type = ComponentType.NONE,
                            prompt = "",
                            format = QuestionItemComponentFormat(ComponentFormat.MINCHAR, "5"),
                            answer = null,
                        ),
                    isEditable = true,
                    useSubField = false,
                    onFieldModified = DocumentIdTextChangeHandler(viewModel),
                )
            }
        }
    }
}
