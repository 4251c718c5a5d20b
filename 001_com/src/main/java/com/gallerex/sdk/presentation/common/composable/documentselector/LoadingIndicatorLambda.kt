/*
 * A stateless singleton composable that draws one medium AppShapes spacer, passing null as the
 * second argument, so every caller can share one instance.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.runtime.Composable

import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize

object LoadingIndicatorLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppShapes.Spacer(SpacingSize.Medium, null)
    }
}
