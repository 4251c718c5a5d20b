package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.utils.LocaleHolder

/**
 * Adapts a titled single-choice locale list into content that takes a ColumnScope. Invoking it
 * renders the LanguageSelectorBottomSheet overload that takes title, nullable subtitle, options,
 * selection callbacks and the nullable selected key.
 */
class SingleSelectSheetContentLambda(
    private val title: String,
    private val subtitle: String?,
    private val options: List<LocaleHolder>,
    private val callbacks: SelectionCallbacks,
    private val selectedKey: String?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        LanguageSelectorBottomSheet(title, subtitle, options, callbacks, selectedKey)
    }
}
