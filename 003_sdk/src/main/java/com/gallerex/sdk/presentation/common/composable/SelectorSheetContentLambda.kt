/*
 * Captures the locale options, the selected locale, a dismiss callback and the sheet state, and
 * passes them to LanguageSelectorBottomSheet on each invocation. All four are vals, so every
 * recomposition uses the values fixed at construction.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.utils.LocaleHolder

class SelectorSheetContentLambda(
    private val items: List<LocaleHolder>,
    private val selection: LocaleHolder,
    private val onDismiss: () -> Unit,
    private val sheetState: SelectorSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LanguageSelectorBottomSheet(items, selection, onDismiss, sheetState)
    }
}
