/*
 * Maps a QuestionItem to its required property, returned as Any? to fit Function1<QuestionItem,
 * Any?>.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal object DocumentKeySelector : Function1<QuestionItem, Any?> {
    override fun invoke(question: QuestionItem): Any? {
        return question.required
    }
}
