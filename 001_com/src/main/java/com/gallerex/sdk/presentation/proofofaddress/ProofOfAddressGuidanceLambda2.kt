/*
 * Column content that renders the proof-of-address main image, guarded by the same skip check and
 * wrapped in optional trace events.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ProofOfAddressGuidanceLambda2 : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Example: changed 80 gives (80 and 81) = 80, then 80 xor 16 = 64, which is non-zero, so
        // the image renders even while the composer is skipping.
        if ((changed and 81 xor 16) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1661668253,
                    changed,
                    -1,
                    "com.gallerex.sdk.presentation.proofofaddress.ComposableSingletons\$ProofOfAddressStepGuidanceViewKt.lambda-2.<anonymous> (ProofOfAddressStepGuidanceView.kt:41)"
                )
            }
            ProofOfAddressMainImage(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
