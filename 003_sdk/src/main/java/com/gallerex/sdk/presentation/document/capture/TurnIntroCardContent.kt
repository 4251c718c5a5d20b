/*
 * Draws a card inside a BoxWithConstraints. It turns the box size and an aspect ratio into a pixel
 * rectangle, then places and sizes a rounded card there. A graphics layer turns the card around
 * its vertical axis, and the card shows a back or front image, the front with a coloured top band.
 * The same rectangle, the box size in dp and the text then go to TurnIntroPillBand, so the band
 * lines up with the card.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.GuidePxRect
import com.gallerex.sdk.presentation.theme.sdkColors
import kotlin.math.roundToInt

internal class TurnIntroCardContent(
    private val aspectRatio: Float,
    private val flipping: Boolean,
    private val showBack: Boolean,
    private val rotation: Float,
    private val text: String,
) : (BoxWithConstraintsScope, Composer?, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer?, changed: Int) {
        var i = changed
        // When the caller has not reported whether scope changed, this asks the composer and
        // records one of two bit values. That lets the skip test below see the result.
        if ((changed and 14) == 0) {
            i = i or if (composer!!.changed(scope)) 4 else 2
        }
        // The whole body is skipped only when the masked flags equal 18 and the composer is
        // skipping.
        if ((i and 91) == 18 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            val density = composer!!.consume(LocalDensity)
            val maxWidthPx = with(density) { scope.maxWidth.toPx() }
            val maxHeightPx = with(density) { scope.maxHeight.toPx() }
            // Recomputed only when the box size or the aspect ratio changes. Example: a 1000x2000
            // px box with aspectRatio 1.5 gives an 800x533.3 card, left 100 and maxTop 1466.7.
            // Then top is 1466.7 minus 360, rounded to 1107, so the rect runs from 100,1107 to
            // 900,1640.
            val guide =
                remember(maxWidthPx, maxHeightPx, this.aspectRatio) {
                    // Card spans 80% of the width, centred, and sits 18% of the height above its lowest position.
                    val widthPx = maxWidthPx.roundToInt().toFloat()
                    val heightPx = maxHeightPx.roundToInt().toFloat()
                    val cardWidth = widthPx * 0.8f
                    val cardHeight = cardWidth / this.aspectRatio
                    val left = ((widthPx - cardWidth) / 2f).roundToInt()
                    // If the card is taller than the box, maxTop is 0 and the card is pinned to
                    // the top rather than pushed off screen.
                    val maxTop = (heightPx - cardHeight).coerceAtLeast(0f)
                    val top = (maxTop - heightPx * 0.18f)
                        .coerceIn(0f, maxTop).roundToInt()
                    GuidePxRect(
                        left,
                        top,
                        left + cardWidth.roundToInt(),
                        top + cardHeight.roundToInt(),
                    )
                }
            // The rounded pixel rect is converted back to dp, so the Box matches the guide given
            // to the pill band.
            val widthDp = with(density) { (guide.right - guide.left).toDp() }
            val heightDp = with(density) { (guide.bottom - guide.top).toDp() }
            // The corner radius is a fixed fraction of the card width, so it scales with the card.
            val cornerDp = Dp(widthDp.value * 0.047058824f)
            // The offset lambda is kept until the guide changes, and it places the card at the
            // guide's top left in pixels.
            val cardOffset = remember(guide) {
                { _: Density -> IntOffset(guide.left, guide.top) }
            }
            // Rebuilt when the flip state, side, rotation or corner radius changes. It hides the
            // card once the Y rotation reaches 90 degrees or more, and clips to the rounded card
            // shape.
            val cardLayer = remember(this.flipping, this.showBack, this.rotation, cornerDp) {
                val block: GraphicsLayerScope.() -> Unit = {
                    val degrees = cardRotationYDegrees(
                        this@TurnIntroCardContent.flipping,
                        this@TurnIntroCardContent.showBack,
                        this@TurnIntroCardContent.rotation,
                    )
                    cameraDistance = 12f * density.density
                    rotationY = degrees
                    alpha = if (degrees < 90f) 1f else 0f
                    shape = RoundedCornerShape(cornerDp)
                    clip = true
                }
                block
            }
            Box(
                modifier = with(scope) { Modifier.align(Alignment.TopStart) }
                    .offset(cardOffset)
                    .size(widthDp, heightDp)
                    .testTag("turnIntroCard")
                    .graphicsLayer(cardLayer),
            ) {
                Image(
                    painter = painterResource(
                        id = if (this@TurnIntroCardContent.showBack) {
                            R.drawable.capture_turn_card_back
                        } else {
                            R.drawable.capture_turn_card_front
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // Only the front gets the top band. Its top corners match the card radius, and its
                // height is a fixed fraction of the card height.
                if (!this@TurnIntroCardContent.showBack) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(Dp(heightDp.value * 0.1588785f))
                            .background(
                                color = MaterialTheme.sdkColors.cardBand,
                                shape = RoundedCornerShape(
                                    topStart = cornerDp,
                                    topEnd = cornerDp,
                                    bottomStart = Dp(0f),
                                    bottomEnd = Dp(0f),
                                ),
                            ),
                    )
                }
            }
            // Drawn after the card Box, so the pill band sits on top of it. Only the scope bits of
            // the flags are passed on.
            TurnIntroPillBand(
                boxScope = scope,
                guide = guide,
                screenWidthDp = scope.maxWidth.value,
                screenHeightDp = scope.maxHeight.value,
                text = this.text,
                composer = composer,
                changed = i and 14,
            )
        }
    }
}
