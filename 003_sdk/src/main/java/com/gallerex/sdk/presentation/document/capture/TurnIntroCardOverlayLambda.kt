/*
 * Reruns TurnIntroPillBand with the box scope, card guide rectangle, screen size in dp and text it
 * was given. The stored flags go through updateChangedFlags with the lowest bit forced on, and the
 * changed argument of invoke is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.presentation.document.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.common.capture.GuidePxRect

internal class TurnIntroCardOverlayLambda(private val boxScope: BoxWithConstraintsScope, private val guide: GuidePxRect, private val screenWidthDp: Float, private val screenHeightDp: Float, private val text: String, private val flags: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        TurnIntroPillBand(this.boxScope, this.guide, this.screenWidthDp, this.screenHeightDp, this.text, composer, updateChangedFlags(flags or 1))
    }
}
