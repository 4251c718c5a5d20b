/*
 * Bundles a title, a message and a dismiss listener into a no-argument composable that shows the
 * unsupported-language bottom sheet with them each time it is composed.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.smartform.UnsupportedLanguageNoticeDismissAction as SmartFormActions

internal class UnsupportedLanguageSheetLambda(
    private val title: String,
    private val message: String,
    private val listener: SmartFormActions,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UnsupportedLanguageNoticeBottomSheet(title, message, listener)
    }
}
