/*
 * Saves a multi-select answer by flattening the set of picked values into one string on the view
 * model.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class MultiSelectListener(
    private val viewModel: SmartFormViewModel,
    private val field: QuestionItem,
    private val path: String
) : (Set<String>) -> Unit {
    override fun invoke(selectedValues: Set<String>) {
        // Values are joined with commas in set iteration order, e.g. {"a","b"} gives "a,b"; an
        // empty set gives an empty string.
        viewModel.setAnswerValue(selectedValues.joinToString(","), field, path)
    }
}
