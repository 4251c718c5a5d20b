/*
 * Renders one check-info guidance item whose text depends on the stored step index. It uses a
 * fixed icon background and the same skip-and-trace wrapping as the other item content.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * stepIndex is fixed when the object is created and is used only to pick the item text.
 */
internal class ProofOfAddressInfoComposable(private val stepIndex: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips only when changed and 11 equals 2 and the composer is skipping; for example,
        // changed 10 gives 10 and 11 = 10, so it renders.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1023805646,
                    changed,
                    -1,
                    "com.gallerex.sdk.presentation.proofofaddress.Info.<anonymous> (ProofOfAddressQualityCheckerView.kt:246)"
                )
            }
            // The text comes from getItemCheckInfoText(stepIndex, composer), so each step index
            // can show different wording under the same icon.
            InfoItemView.GuidanceInfoItemView(
                null,
                listOf(
                    IconLayerItem(
                        R.drawable.common_check_info_item_icon_background,
                        null
                    )
                ),
                0,
                getItemCheckInfoText(stepIndex, composer),
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
