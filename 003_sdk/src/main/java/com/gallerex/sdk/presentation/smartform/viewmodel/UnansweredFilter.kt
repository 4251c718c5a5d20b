/*
 * Keeps a keyed question only when its key is in the given set and the view model reports it as
 * not yet filled.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal class UnansweredFilter(
    private val ids: Set<String>,
    private val viewModel: SmartFormViewModel
) : Function1<Pair<String, QuestionItem>, Boolean> {
    override fun invoke(pair: Pair<String, QuestionItem>): Boolean {
        val (key, item) = pair
        return ids.contains(key) && !viewModel.isQuestionFilled(key, item)
    }
}
