/*
 * Matches a keyed question only when its key is in the excluded set and the view model reports it
 * as unfilled.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal class ExcludedEntryFilter(
    private val excludedKeys: Set<String>,
    private val viewModel: SmartFormViewModel
) : (Pair<String, QuestionItem>) -> Boolean {
    override fun invoke(pair: Pair<String, QuestionItem>): Boolean {
        val (key, question) = pair
        return key in excludedKeys && !viewModel.isQuestionFilled(key, question)
    }
}
