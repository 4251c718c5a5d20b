package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Column-scoped content slot that ignores its ColumnScope argument and composes MainImage.
 */
private object DocumentPermissionLambda2 : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        MainImage()
    }
}
