/*
 * Invoking appends the external ID question (q18, key externalId, persisted under CustomerInfo) to
 * the given questions list as a short-answer component, with its text taken from the EXTERNAL_ID
 * labels.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

/** Adds the external ID question to the questions list. */
class ExternalIdQuestionAdder(
    private val formBuilder: CustomerInfoFormBuilder,
    private val questions: MutableList<QuestionItem>
) : () -> Unit {
    override fun invoke() {
        val field = CustomerInfoField.EXTERNAL_ID
        // No required flag is passed, so addQuestion's default decides. For MAXCHAR, the length
        // field holds the character limit as text, here 100.
        formBuilder.addQuestion(
            questions = questions,
            questionId = "q18",
            label = formBuilder.labels.getFieldLabel(field),
            placeholder = formBuilder.labels.getFieldPlaceholder(field),
            key = "externalId",
            persistenceField = "CustomerInfo",
            componentType = ComponentType.SHORT_ANSWER,
            format = QuestionItemComponentFormat(
                type = ComponentFormat.MAXCHAR,
                length = "100"
            ),
            title = formBuilder.labels.getFieldTitle(field)
        )
    }
}
