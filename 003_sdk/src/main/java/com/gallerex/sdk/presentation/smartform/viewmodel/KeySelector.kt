/*
 * Extracts the string key from a key-and-question pair by returning its first element.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem

object KeySelector : Function1<Pair<String, QuestionItem>, String> {
    override fun invoke(it: Pair<String, QuestionItem>): String = it.first
}
