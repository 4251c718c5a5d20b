package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer

/**
 * Draws content only when the available box is less than 1.8 times wider than it is tall.
 */
class AspectRatioPlaceholderLambda(private val content: (Composer?, Int) -> Unit) :
    Function3<BoxWithConstraintsScope, Composer?, Int?, Unit> {
    override operator fun invoke(scope: BoxWithConstraintsScope, composer: Composer?, changed: Int?) {
        // the content is only shown while the available area is narrower than 1.8:1
        if ((scope.maxWidth / scope.maxHeight) < 1.8f) {
                content(composer, 0)
        } }
}
