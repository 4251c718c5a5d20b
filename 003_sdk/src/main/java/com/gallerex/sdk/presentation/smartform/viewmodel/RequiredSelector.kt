/*
 * Reads a question's required flag, for use as a predicate over questions.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

object RequiredSelector : Function1<QuestionItem, Boolean> {
    override fun invoke(it: QuestionItem): Boolean = it.required
}
