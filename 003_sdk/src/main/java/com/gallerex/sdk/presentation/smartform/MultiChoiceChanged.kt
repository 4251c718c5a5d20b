/*
 * Joins the chosen values with commas in set iteration order, so {"a","b"} becomes "a,b", and
 * passes the result as the answer for a fixed question and path.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class MultiChoiceChanged(
    private val viewModel: SmartFormViewModel,
    private val question: QuestionItem,
    private val path: String,
) : (Set<String>) -> Unit {
    override fun invoke(selectedValues: Set<String>) {
        viewModel.onAnswerChanged(selectedValues.joinToString(","), question, path)
    }
}
