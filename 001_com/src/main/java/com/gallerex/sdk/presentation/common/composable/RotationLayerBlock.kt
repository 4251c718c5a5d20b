package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.gallerex.sdk.domain.model.ActionChallenge
import com.gallerex.sdk.domain.model.ChallengeAction

/**
 * RotationLayerBlock updates graphics layer scope rotation to reflect the challenge direction.
 *
 * @param headPose Current challenge providing the action that defines the 3D orientation.
 */
internal class RotationLayerBlock(
    private val headPose: ActionChallenge,
) : (GraphicsLayerScope) -> Unit {


    /**
     * A 180° turn around Y mirrors the content, so one left/right graphic can serve both
     * directions; every other action gives 0°.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        // Mirrors around the Y axis only for left-turn challenges.
        scope.rotationY = if (headPose.action == ChallengeAction.TURN_HEAD_LEFT) 180f else 0f
    }
}
