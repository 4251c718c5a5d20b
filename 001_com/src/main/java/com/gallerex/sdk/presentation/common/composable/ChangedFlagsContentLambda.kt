/*
 * Content lambda that shows the common spacer. It ignores the caller's changed flags and passes
 * its captured flags, with bit 1 set.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ChangedFlagsContentLambda(
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChangedFlags: Int) {
        CommonComposables.showSpacer(composer, updateChangedFlags(flags or 1))
    }
}
