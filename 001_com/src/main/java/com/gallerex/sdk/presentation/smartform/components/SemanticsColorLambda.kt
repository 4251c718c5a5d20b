/*
 * Semantics block that stores the given color under selectableBorderColorKey, converted to an ARGB
 * int, so the border color is readable from the semantics tree.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsColorLambda(
    private val color: Color,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.set(selectableBorderColorKey, color.toArgb())
}
