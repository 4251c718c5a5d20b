/*
 * Appends at most one synthetic tax-number question to a question list, and returns the input list
 * itself whenever nothing is appended.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat

/**
 * Adds a synthetic tax number question when an SSN question exists, the country
 * is not the US and no tax number question is present.
 */
object PersonalInfoQuestionAugmenter {

  fun addSyntheticTaxNumberQuestion(questions: List<QuestionItem>, countryCode: String?): List<QuestionItem> {
    val hasSSNQuestion = questions.any { it.persistenceRule.field == "PersonalInfo.ssn" }
    // A null countryCode makes this false, so a missing country never adds the question; the check
    // ignores case, so "US" and "us" both count as the US.
    val isNotUS = countryCode?.lowercase()?.let { it != "us" } ?: false
    val hasTaxNumberQuestion = questions.any { it.persistenceRule.field == "PersonalInfo.taxNumber" }

    // All three conditions must hold to append; for example, an SSN question with country "CA" and
    // no tax number question appends, while the same list with "us" is returned unchanged.
    if (!hasSSNQuestion || !isNotUS || hasTaxNumberQuestion) return questions

    // The list plus operator builds a new list with the question last; its field is the one
    // checked for tax number questions, so calling this again on the result appends nothing.
    return questions + QuestionItem(
      id = "qSyntheticTaxNumber",
      title = "",
      subtitle = null,
      component = QuestionItemComponent(
        type = ComponentType.SHORT_ANSWER,
        name = "",
        format = QuestionItemComponentFormat(
          type = ComponentFormat.TAX_NUMBER,
          styles = null
        ),
        options = null
      ),
      addRepeatable = false,
      exampleValues = null,
      persistenceRule = PersistenceRule(
        field = "PersonalInfo.taxNumber"
      )
    )
  }
}
