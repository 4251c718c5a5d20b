/*
 * Turns SmartFormViewModel.isVisible into a QuestionItem predicate that judges each question only
 * by its constraint field.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal class QuestionVisibilityPredicate(
    private val viewModel: SmartFormViewModel
) : (QuestionItem) -> Boolean {
    override fun invoke(question: QuestionItem): Boolean = viewModel.isVisible(question.constraint)
}
