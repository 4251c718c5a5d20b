/*
 * Invoking appends one required email question to the shared questions list through
 * formBuilder.addQuestion. Its label, placeholder and title come from the EMAIL entries, and the
 * answer is persisted as emailAddress under CustomerInfo.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

/** Adds the email address question to the questions list. */
class EmailQuestionAdder(
    private val formBuilder: CustomerInfoFormBuilder,
    private val questions: MutableList<QuestionItem>
) : () -> Unit {
    override fun invoke() {
        formBuilder.addQuestion(
            questions = questions,
            questionId = "q5",
            label = formBuilder.labels.getFieldLabel(CustomerInfoField.EMAIL),
            placeholder = formBuilder.labels.getFieldPlaceholder(CustomerInfoField.EMAIL),
            key = "emailAddress",
            persistenceField = "CustomerInfo",
            componentType = ComponentType.EMAIL,
            format = QuestionItemComponentFormat(
                type = ComponentFormat.EMAIL,
                length = "^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,4}$"
            ),
            required = true,
            title = formBuilder.labels.getFieldTitle(CustomerInfoField.EMAIL)
        )
    }
}
