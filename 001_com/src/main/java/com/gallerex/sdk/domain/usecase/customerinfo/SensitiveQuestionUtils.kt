package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.QuestionItem

/**
 * Utility class for handling sensitive question logic in the customer info flow.
 */
object SensitiveQuestionUtils {
    
    val ssnFieldNames: Set<String> = setOf(
        "PersonalInfo.ssn",
        "PersonalInfo.socialInsuranceNumber",
        "PersonalInfo.nationalIdentityNumber",
        "PersonalInfo.taxIdentificationNumber"
    )

    /**
     * Every SSN-like name plus the tax number; relatedKeys can return any of these except the key
     * itself.
     */
    val sensitiveFieldNames: Set<String> = ssnFieldNames + "PersonalInfo.taxNumber"

    /**
     * Gets the keys of the other sensitive questions that should be excluded when the
     * SSN-like question for [key] is present in the flow.
     * 
     * @param questions List of questions in the flow
     * @param key The key to check for sensitive field presence
     * @return Set of keys to exclude (empty if no sensitive field present)
     */
    fun relatedKeys(questions: List<QuestionItem>, key: String?): Set<String> {
        // A missing key means no SSN-like question to protect, so nothing is excluded.
        if (key == null) return emptySet()
        
        // Callers pass the bare attribute, e.g. "ssn" becomes "PersonalInfo.ssn".
        val fullKey = "PersonalInfo.$key"
        // The tax number is sensitive but not SSN-like, so asking for it never excludes anything.
        if (fullKey !in ssnFieldNames) return emptySet()
        
        // Exclusion only applies when the SSN-like question is really in this flow; otherwise the
        // other fields stay.
        val sensitiveQuestionPresent = questions.any { it.persistenceRule.field == fullKey }
        
        if (!sensitiveQuestionPresent) return emptySet()
        
        // Collect the other sensitive keys asked in this flow
        return questions.asSequence()
            .map { it.persistenceRule.field }
            .filter(SameKeyExcluder(fullKey))
            .toSet()
    }
    
    /**
     * Removes the questions whose keys are returned by [relatedKeys].
     * 
     * @param questions List of questions in the flow
     * @param key The key to check for sensitive field presence
     * @return Filtered list of questions, or [questions] itself when nothing is excluded
     */
    fun excludeSameKey(questions: List<QuestionItem>, key: String?): List<QuestionItem> {
        val relatedKeys = relatedKeys(questions, key)
        // Returns the same list instance when nothing is excluded, rather than a copy.
        if (relatedKeys.isEmpty()) return questions
        return questions.filter { question -> question.persistenceRule.field !in relatedKeys }
    }
}
