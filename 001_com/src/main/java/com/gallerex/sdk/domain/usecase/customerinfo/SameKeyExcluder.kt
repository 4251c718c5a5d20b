/*
 * Predicate that keeps sensitive field names except the one it was built with.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

class SameKeyExcluder(private val key: String) : (String) -> Boolean {
    override fun invoke(candidate: String): Boolean =
        candidate in SensitiveQuestionUtils.sensitiveFieldNames && candidate != key
}
