/*
 * Column-slot content that draws TopArea from the ScreenState given at construction, whatever the
 * loading state, without using the ColumnScope.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

internal class QualityCheckerContentLambda(private val uiState: ScreenState) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        TopArea(uiState)
    }
}
