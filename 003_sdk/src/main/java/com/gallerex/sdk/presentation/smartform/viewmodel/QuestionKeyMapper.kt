/*
 * Pairs each question with a key made of its section id, a dot and its question id; for example,
 * section s1 and question q2 give s1.q2.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem

class QuestionKeyMapper(private val section: SectionItem) : Function1<QuestionItem, Pair<String, QuestionItem>> {
    override fun invoke(question: QuestionItem): Pair<String, QuestionItem> {
        val key = "${section.sectionId}.${question.questionId}"
        return key to question
    }
}
