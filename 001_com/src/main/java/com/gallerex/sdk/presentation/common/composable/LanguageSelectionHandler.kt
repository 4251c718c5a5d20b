/*
 * Maps a picked bottom-sheet item back to its Language by id and passes it on; an id with no match
 * is ignored, and if several languages share an id the first one wins.
 */
package com.gallerex.sdk.presentation.common.composable

import com.gallerex.sdk.presentation.common.utils.Language

internal class LanguageSelectionHandler(
    private val languageList: List<Language>,
    private val onLanguageSelected: LanguageSelectedCallback
) : (SingleSelectBottomSheetItem) -> Unit {

    override fun invoke(selectedItem: SingleSelectBottomSheetItem) {
        languageList.firstOrNull { it.id == selectedItem.id }?.let {
            onLanguageSelected(it)
        }
    }
}
