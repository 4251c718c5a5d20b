/*
 * Column-scoped composable content that renders InfoSection for the stored stageIndex. It skips
 * the work when the composer allows it, and wraps the call in trace markers only while tracing is
 * active.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class StageGuidanceContentLambda(val stageIndex: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing relevant changed since the last composition
        if ((changed and 81) == 16 && composer.skipping) {
            // Reached when changed masked with 81 equals 16 and the composer is skipping. For
            // example, changed 16 masks to 16 and skips, while 17 masks to 17 and renders.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -764642190,
                    changed,
                    -1,
                    "com.gallerex.sdk.presentation.document.MultiDocumentStageCaptureGuidanceContent.<anonymous> (MultiDocumentStageCaptureGuidanceView.kt:50)"
                )
            }

            // InfoSection receives 0 as its flags rather than the incoming changed value.
            InfoSection(stageIndex, composer, 0)

            // The end marker uses the same tracing check as the start, so start and end stay
            // paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
