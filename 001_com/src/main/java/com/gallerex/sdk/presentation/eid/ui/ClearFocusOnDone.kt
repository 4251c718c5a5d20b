/*
 * A keyboard action callback that ignores its scope and clears focus through the given
 * FocusManager whenever the action fires.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ClearFocusOnDone(
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }

}
