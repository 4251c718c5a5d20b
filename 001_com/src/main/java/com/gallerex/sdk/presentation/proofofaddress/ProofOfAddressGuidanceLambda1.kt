/*
 * Column content that renders the proof-of-address info section, guarded by a skip check and
 * wrapped in optional trace events.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ProofOfAddressGuidanceLambda1 : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // This reads as (changed and 81) xor 16, so the body is skipped only when the masked bits
        // equal exactly 16 and the composer is skipping. Example: changed 16 gives 0 and may skip,
        // while changed 17 gives 1 and always renders.
        if ((changed and 81 xor 16) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    611799038,
                    changed,
                    -1,
                    "com.gallerex.sdk.presentation.proofofaddress.ComposableSingletons\$ProofOfAddressStepGuidanceViewKt.lambda-1.<anonymous> (ProofOfAddressStepGuidanceView.kt:40)"
                )
            }
            ProofOfAddressInfoSection(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
