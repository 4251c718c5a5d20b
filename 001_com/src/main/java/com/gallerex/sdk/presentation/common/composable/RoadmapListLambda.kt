/*
 * Re-invokes RoadmapList with the captured stages, modifier and animate flag on the given
 * composer. It sets bit 0 of the stored changed flags through updateChangedFlags and ignores the
 * incoming changed value.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RoadmapListLambda(private val stages: List<RoadmapStage>, private val modifier: Modifier, private val animate: Boolean, private val changedFlags: Int) :
    Function2<Composer?, Int?, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int?) {
        RoadmapList(stages, modifier, animate, composer, updateChangedFlags(changedFlags or 0x1))
    }
}
