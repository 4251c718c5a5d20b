/*
 * Builds a string key from an entry's front URI and appends "|" plus the back URI when that is
 * present and not blank. For example, "a" and "b" give "a|b".
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

object UriKeyBuilder : (MultiDocEntry) -> String {
    fun buildKey(entry: MultiDocEntry): String {
        var key = entry.frontUri!!.toString()
        val backString = entry.backUri?.toString()
        if (!backString.isNullOrBlank()) {
            key += "|$backString"
        }
        return key
    }

    override fun invoke(entry: MultiDocEntry): String = buildKey(entry)
}
