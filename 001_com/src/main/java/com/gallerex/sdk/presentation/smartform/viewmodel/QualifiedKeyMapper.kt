/*
 * Builds section-qualified question keys for the owner section.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem

internal class QualifiedKeyMapper(
    private val owner: SectionItem
) : Function1<QuestionItem, Pair<String, QuestionItem>> {
    fun qualify(q: QuestionItem): Pair<String, QuestionItem> {
        // For section "s1" and question "q2" the key is "s1.q2", paired with the question itself.
        return Pair("${owner.sectionId}.${q.questionId}", q)
    }

    override fun invoke(question: QuestionItem): Pair<String, QuestionItem> {
        return qualify(question)
    }
}
