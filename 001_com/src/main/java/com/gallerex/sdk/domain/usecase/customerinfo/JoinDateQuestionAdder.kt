/*
 * Invoking appends the join date question (q12, key joinedDate, under CustomerInfo) to the given
 * list as a date component, with its text taken from the JOIN_DATE labels.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

/** Adds the join date question to the questions list. */
class JoinDateQuestionAdder(
    private val formBuilder: CustomerInfoFormBuilder,
    private val questions: MutableList<QuestionItem>
) : () -> Unit {
    override fun invoke() {
        val field = CustomerInfoField.JOIN_DATE
        // A date has no pattern or limit, so length is null. The required flag is left to
        // addQuestion's default.
        formBuilder.addQuestion(
            questions = questions,
            questionId = "q12",
            label = formBuilder.labels.getFieldLabel(field),
            placeholder = formBuilder.labels.getFieldPlaceholder(field),
            key = "joinedDate",
            persistenceField = "CustomerInfo",
            componentType = ComponentType.DATE,
            format = QuestionItemComponentFormat(
                type = ComponentFormat.DATE,
                length = null
            ),
            title = formBuilder.labels.getFieldTitle(field)
        )
    }
}
