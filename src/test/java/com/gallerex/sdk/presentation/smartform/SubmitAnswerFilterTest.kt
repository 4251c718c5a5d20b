package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.domain.usecase.smartform.SmartFormConditionEvaluator
import com.gallerex.sdk.presentation.smartform.submit.ConditionFilter
import org.junit.Assert.assertEquals
import org.junit.Test

class SubmitAnswerFilterTest {
    private fun question(id: String, condition: String?) = QuestionItem(
        id, id, null, QuestionItemComponent(ComponentType.SHORT_ANSWER, "", null, null), false, condition?.let { Constraint(it) }
    )

    @Test
    fun answersOfHiddenQuestionsAreLeftOutOfTheSubmit() {
        val questions = listOf(question("q1", null), question("q2", "s1.q1 == 'yes'"), question("q3", "s1.q1 != 'no'"))
        val form = SmartFormData("f", "", "", 1, listOf(SectionItem("s1", "", "", 3, questions, null)))
        // With q1 "no", q2 (needs 'yes') and q3 (needs anything but 'no') are hidden, so their
        // answers go, including the q2.documentType sub-key.
        val answers = mapOf("s1.q1" to "no", "s1.q2" to "x", "s1.q2.documentType" to "passport", "s1.q3" to "y")
        assertEquals(mapOf("s1.q1" to "no"), ConditionFilter(SmartFormConditionEvaluator).visibleAnswers(form, answers))
        // Once q1 is 'yes' both conditions hold, and every answer, sub-key included, comes back
        // unchanged.
        val shown = answers + ("s1.q1" to "yes")
        assertEquals(shown, ConditionFilter(SmartFormConditionEvaluator).visibleAnswers(form, shown))
    }
}
