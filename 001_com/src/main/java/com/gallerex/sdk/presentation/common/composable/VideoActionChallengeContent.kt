/*
 * Renders one video action challenge step as a centered column: a tinted arrow icon above its
 * description text, with an 8 dp gap between them.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.ActionChallenge

class VideoActionChallengeContent(
    private val instruction: ActionChallenge,
    private val tintColorState: MutableState<Color>,
    private val instructionText: String
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // IntrinsicSize.Min limits the column's height to its children's minimum intrinsic
        // heights.
        Column(
            Modifier.height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading tintColorState.value here subscribes this composition to the state, so
            // assigning a new color recomposes the icon with it; its graphics layer is configured
            // by a block built from instruction.
            TintedImage(
                modifier = Modifier
                    .defaultMinSize(
                        minHeight = 32.dp
                    )
                    .graphicsLayer(RotationLayerBlock(instruction)),
                imageResId = R.drawable.selfie_video_action_challenge_arrow_right,
                tintColor = tintColorState.value,
                descriptionResId = R.string.cc_selfie_video_challenge_instruction_icon_content_description
            )
            CommonSpacers.spacerVertical8Dp()
            ChallengeDescriptionText(
                text = instructionText
            )
        }
    }
}
