/*
 * Adapts a StageInfo collector so it can take ScreenState values, copying stage id, title,
 * subtitle and icon one to one.
 */
package com.gallerex.sdk.data.local.repository

import com.gallerex.sdk.domain.model.ScreenState
import com.gallerex.sdk.domain.model.StageInfo
import kotlinx.coroutines.flow.FlowCollector

// Maps each screen state to stage info before passing it downstream.
internal class MappingFlowCollector(
    private val downstream: FlowCollector<StageInfo>
) : FlowCollector<ScreenState> {
    /**
     * Suspends until the downstream collector has handled the converted value, so the downstream's
     * pace sets the upstream's pace.
     */
    override suspend fun emit(value: ScreenState) {
        downstream.emit(
            StageInfo(
                stageId = value.stageId,
                title = value.title,
                subtitle = value.subtitle,
                icon = value.icon
            )
        )
    }
}
