/*
 * Content lambda that renders ChallengeDescriptionText with a captured string. It passes its
 * captured flags, with bit 1 set, instead of the caller's flags.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextContentLambda(
    private val text: String,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChangedFlags: Int) {
        ChallengeDescriptionText(text, composer, updateChangedFlags(flags or 1))
    }
}
