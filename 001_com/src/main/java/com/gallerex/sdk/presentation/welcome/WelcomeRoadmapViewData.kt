/*
 * Holds the optional welcome stage and the stage list shown on the roadmap.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.common.data.Stage

data class WelcomeRoadmapViewData(
    val welcomeStage: Stage.DefaultStage.Welcome?,
    val stagesList: List<Stage>
)
