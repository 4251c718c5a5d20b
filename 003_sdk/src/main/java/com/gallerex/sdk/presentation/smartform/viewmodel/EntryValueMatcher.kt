/*
 * A predicate over map entries that is true when the entry's value equals the given string.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

class EntryValueMatcher(private val value: String) : Function1<Map.Entry<String, String>, Boolean> { override fun invoke(entry: Map.Entry<String, String>): Boolean { return entry.value == value } }
