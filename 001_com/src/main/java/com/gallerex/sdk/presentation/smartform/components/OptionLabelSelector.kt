/*
 * Maps a question option to its label wherever an option-to-text function is expected.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

internal object OptionLabelSelector : (QuestionOptionsItem) -> String {
    override fun invoke(it: QuestionOptionsItem): String = it.label
}
