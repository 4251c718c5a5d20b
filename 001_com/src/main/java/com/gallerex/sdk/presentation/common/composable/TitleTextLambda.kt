/*
 * Renders a centered, full-width alert dialog title from a captured string. When Compose reports
 * no change and the composer can skip, it reuses the previous output instead. Otherwise it calls
 * AlertDialogTitleText between optional trace markers.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize

class TitleTextLambda(
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        composerChangedFlags: Int,
    ) {
        // Skips recomposition when nothing has changed since the last pass.
        if ((composerChangedFlags and 0xb) == 2 && composer.skipping) {
            // Both checks must hold. skipToGroupEnd leaves the previously emitted group in place.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Markers are emitted only while a trace is running, and each start is paired with
                // the end below.
                traceEventStart(
                    1880424843,
                    composerChangedFlags,
                    -1,
                    "com.gallerex.sdk.presentation.common.composable.getTitle.<anonymous> (CommonAlertDialog.kt:189)",
                )
            }
            // Start and end use the Large spacing, the top uses ExtraLarge, and the bottom uses
            // AppShapes.spacing(2). The trailing arguments are fixed constants.
            CommonTexts.AlertDialogTitleText(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SpacingSize.Large.value.dp,
                        top = SpacingSize.ExtraLarge.value.dp,
                        end = SpacingSize.Large.value.dp,
                        bottom = AppShapes.spacing(2),
                    ),
                text,
                TextAlign.Center,
                0L,
                composer,
                0,
                8,
            )
            // Stays in the same branch as traceEventStart, so skipped passes emit neither marker.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
