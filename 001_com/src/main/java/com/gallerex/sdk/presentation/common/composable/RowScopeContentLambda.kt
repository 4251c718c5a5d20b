/*
 * Binds a RowScope and a modifier at construction, so the RowScope extension
 * PoweredByGalleRexCompanion can be called as a receiver-less composable.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RowScopeContentLambda(
    private val scope: RowScope,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        scope.PoweredByGalleRexCompanion(modifier)
    }
}
