/*
 * Singleton composable function object that draws PermissionInfoSection inside the ColumnScope it
 * is given.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object UserActionScreenComposables : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        PermissionInfoSection()
    }
}
