/*
 * Adds an optional tax-number question to a question list only when all of these hold: the list
 * asks for PersonalInfo.ssn, the address country is known and is not US, and no
 * PersonalInfo.taxNumber question exists yet. In every other case the list comes back unchanged.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

object StageList {
    fun withSyntheticTaxNumber(
        questions: List<QuestionItem>,
        addressCountry: String?
    ): List<QuestionItem> {
        val isSsnBackend = questions.any {
            it.persistenceRule.field == "PersonalInfo.ssn"
        }
        // The check ignores case, so "US" and "us" both count as US. A null country also leaves
        // the list unchanged.
        val isNonUsCountry = addressCountry != null && addressCountry.lowercase() != "us"
        val containsTaxNumberQuestion = questions.any {
            it.persistenceRule.field == "PersonalInfo.taxNumber"
        }

        if (!isSsnBackend || !isNonUsCountry || containsTaxNumberQuestion) {
            return questions
        }

        // The added question has an empty title and placeholder, no validation and is not
        // required. Its format type is TAX_NUMBER.
        val taxNumberQuestion = QuestionItem(
            questionId = "qSyntheticTaxNumber",
            title = "",
            description = null,
            component = QuestionItemComponent(
                componentType = ComponentType.SHORT_ANSWER,
                placeholder = "",
                format = QuestionItemComponentFormat(
                    type = ComponentFormat.TAX_NUMBER,
                    validation = null
                ),
                options = null
            ),
            constraint = null,
            persistenceRule = PersistenceRule(
                field = "PersonalInfo.taxNumber"
            ),
            errorString = null,
            required = false
        )

        // plus returns a new list with the question last, and the input list is not modified.
        return questions + taxNumberQuestion
    }
}
