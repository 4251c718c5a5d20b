/*
 * Invoking appends the required mobile number question (q8, key mobile, under CustomerInfo) to the
 * given list as a phone component.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

/** Adds the mobile phone question to the questions list. */
class MobileQuestionAdder(
    private val formBuilder: CustomerInfoFormBuilder,
    private val questions: MutableList<QuestionItem>
) : () -> Unit {
    override fun invoke() {
        val field = CustomerInfoField.MOBILE
        // The pattern in length counts only digits and allows any other characters between them.
        // For example, 020 1234 5678 has 11 digits and +44 20 1234 5678 has 12, so both pass,
        // while 13 or more digits fail.
        formBuilder.addQuestion(
            questions = questions,
            questionId = "q8",
            label = formBuilder.labels.getFieldLabel(field),
            placeholder = formBuilder.labels.getFieldPlaceholder(field),
            key = "mobile",
            persistenceField = "CustomerInfo",
            componentType = ComponentType.PHONE_NUMBER,
            format = QuestionItemComponentFormat(
                type = ComponentFormat.PHONE,
                length = "^(?:\\D*\\d){9,12}\\D*$"
            ),
            required = true,
            title = formBuilder.labels.getFieldTitle(field)
        )
    }
}
