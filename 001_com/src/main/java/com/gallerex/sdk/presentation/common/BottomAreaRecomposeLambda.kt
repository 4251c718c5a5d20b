/*
 * Wraps a BottomArea call in a composable function object, forwarding the stored primary and
 * secondary settings and passing secondaryVisible as the isTranslucent argument.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.composable.ButtonSettings

// 重组时以相同参数再次调用 BottomArea。
class BottomAreaRecomposeLambda(
    val primary: ButtonSettings?,
    val secondary: ButtonSettings?,
    val secondaryVisible: Boolean
): @Composable () -> Unit{
    @Composable
    override operator fun invoke() {
        BottomArea(
            primaryBtnSettings = primary,
            secondaryBtnSettings = secondary,
            isTranslucent = secondaryVisible
        )
    }
}
