/*
 * Maps a question option to its label, wherever an option-to-string function is needed.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

internal object OptionLabelSelector2 : (QuestionOptionsItem) -> String {
    override fun invoke(item: QuestionOptionsItem): String = item.label
}
