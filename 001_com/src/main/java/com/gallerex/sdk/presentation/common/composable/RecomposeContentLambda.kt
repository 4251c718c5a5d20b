/*
 * Re-invokes AspectRatioRestrictedContentPlaceholder with the captured content on the given
 * composer. It sets bit 0 of the stored changed flags via updateChangedFlags and ignores the
 * incoming changed value.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecomposeContentLambda(private val content: @Composable () -> Unit, private val changedFlags: Int) :
    Function2<Composer?, Int?, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int?) {
        AspectRatioRestrictedContentPlaceholder(content, composer, updateChangedFlags(changedFlags or 0x1))
    }
}
