/*
 * Invoking appends the telephone question (q9, key telephone, under CustomerInfo) to the given
 * list, with the same 9-to-12-digit pattern as the mobile question.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

/** Adds the telephone question to the questions list. */
class TelephoneQuestionAdder(
    private val formBuilder: CustomerInfoFormBuilder,
    private val questions: MutableList<QuestionItem>
) : () -> Unit {
    override fun invoke() {
        val field = CustomerInfoField.TELEPHONE
        // Unlike the mobile question, no required flag is passed here, so addQuestion's default
        // applies. For example, 12 345 678 has only 8 digits and is rejected by the pattern.
        formBuilder.addQuestion(
            questions = questions,
            questionId = "q9",
            label = formBuilder.labels.getFieldLabel(field),
            placeholder = formBuilder.labels.getFieldPlaceholder(field),
            key = "telephone",
            persistenceField = "CustomerInfo",
            componentType = ComponentType.PHONE_NUMBER,
            format = QuestionItemComponentFormat(
                type = ComponentFormat.PHONE,
                length = "^(?:\\D*\\d){9,12}\\D*$"
            ),
            title = formBuilder.labels.getFieldTitle(field)
        )
    }
}
