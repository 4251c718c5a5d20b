package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import com.gallerex.sdk.presentation.smartform.ClearFocusOnTapLambda

/**
 * Detects taps in the pointer input scope and dismisses focus on tap.
 */
class DetectTapDismissFocus(
    private val focusManager: FocusManager
) {
    /**
     * Suspends for as long as the pointer input scope is active. Each tap clears focus using the
     * focus manager passed in.
     */
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = ClearFocusOnTapLambda(focusManager))
    }
}
