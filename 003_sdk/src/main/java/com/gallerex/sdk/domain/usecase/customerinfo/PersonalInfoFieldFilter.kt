package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.QuestionItem

/**
 * Filters the sensitive personal info questions that belong to the active identifier field.
 */
object PersonalInfoFieldFilter {

  val sensitiveFieldKeys = setOf(
    "PersonalInfo.ssn",
    "PersonalInfo.socialInsuranceNumber",
    "PersonalInfo.nationalIdentityNumber",
    "PersonalInfo.taxIdentificationNumber"
  )

  /**
   * Adds taxNumber to the set, but findMatchingSensitiveFields checks only sensitiveFieldKeys, so
   * taxNumber is never an active field.
   */
  val allSensitiveFieldKeys = sensitiveFieldKeys + "PersonalInfo.taxNumber"

  // Returns the matching sensitive field paths when a question for the active field exists.
  fun findMatchingSensitiveFields(
    questions: List<QuestionItem>,
    fieldKey: String?
  ): Set<String> {
    // A null key or one outside sensitiveFieldKeys means nothing is filtered, e.g. "email" gives
    // "PersonalInfo.email" and an empty set.
    if (fieldKey == null) return emptySet()
    val activeField = "PersonalInfo.$fieldKey"
    if (activeField !in sensitiveFieldKeys) return emptySet()

    val hasActiveQuestion = questions.any { it.persistenceRule.field == activeField }
    if (!hasActiveQuestion) return emptySet()

    // The result holds at most activeField itself, e.g. key "ssn" with an ssn question gives
    // {"PersonalInfo.ssn"}.
    return questions.asSequence()
      .map { it.persistenceRule.field }
      .filter { it == activeField }
      .toSet()
  }

  // Removes the questions whose field is returned by findMatchingSensitiveFields
  fun removeSensitiveQuestions(
    questions: List<QuestionItem>,
    fieldKey: String?
  ): List<QuestionItem> {
    val fieldsToExclude = findMatchingSensitiveFields(questions, fieldKey)
    // Returns the same list instance when nothing matches, so callers can keep an unchanged list
    // without a copy.
    if (fieldsToExclude.isEmpty()) return questions
    return questions.filterNot { it.persistenceRule.field in fieldsToExclude }
  }
}
