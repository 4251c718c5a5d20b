/*
 * Wraps MainImage as a composable lambda object taking a ColumnScope, which it ignores, for
 * column-based content slots.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object UserActionContentLambda: (@Composable (ColumnScope) -> Unit) {

    @Suppress("ModifierMissing")
    @Composable
    override fun invoke(scope: ColumnScope) {
        MainImage()
    }
}
