/*
 * Renders one guidance item made of a user icon and the user-info guidance text. It skips when the
 * composer allows, and trace events wrap the work only while tracing is in progress.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

internal object ProofOfAddressGuidanceLambda3 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed and 11 equals exactly 2 and the composer is
        // skipping. Example: 6 and 11 = 2, so changed 6 may skip, while changed 3 gives 3 and
        // always renders.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2014257272,
                    changed,
                    -1,
                    "com.gallerex.sdk.presentation.proofofaddress.ComposableSingletons\$ProofOfAddressStepGuidanceViewKt.lambda-3.<anonymous> (ProofOfAddressStepGuidanceView.kt:57)"
                )
            }
            // The icon list holds exactly one IconLayerItem, built from the user icon and null.
            // The text is resolved with stringResource inside this composer, and null and 0 fill
            // the remaining arguments.
            InfoItemView.GuidanceInfoItemView(
                null,
                listOf(
                    IconLayerItem(
                        R.drawable.common_user_item_icon,
                        null
                    )
                ),
                0,
                stringResource(
                    R.string.cc_proof_of_address_document_guidance_item_user_info_text,
                    composer,
                    0
                ),
                composer,
                0
            )
            // Each traceEventStart above is paired with this end, and both are checked against
            // isTraceInProgress separately.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
