/*
 * Optional welcome stage plus stage list; the two welcome column composables each read one field.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.common.data.Stage

internal data class WelcomeRoadmapViewData(
    val welcomeStage: Stage.DefaultStage.Welcome?,
    val stagesList: List<Stage>
)
