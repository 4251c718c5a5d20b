/*
 * Stores the full argument list of one CaptureScreenScaffold call, including the three composable
 * content slots, and re-invokes the scaffold with exactly those values each time it is called with
 * a Composer. The Int passed to invoke is not used.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.gallerex.sdk.domain.model.BottomLogoState
import kotlin.jvm.internal.Lambda

class CaptureLayoutRecomposer(
    val viewfinderAspectRatio: Float,
    val bottomLogoState: BottomLogoState,
    val isLoadingChip: Boolean,
    val onStartCapture: () -> Unit,
    val viewfinderContent: @Composable () -> Unit,
    val instructionContent: @Composable () -> Unit,
    val belowViewfinderContent: @Composable () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Only the changed mask is adjusted, by setting its lowest bit and running it through
        // updateChangedFlags. The flags value goes through untouched.
        CaptureScreenScaffold(
            viewfinderAspectRatio,
            bottomLogoState,
            isLoadingChip,
            onStartCapture,
            viewfinderContent,
            instructionContent,
            belowViewfinderContent,
            modifier,
            composer,
            updateChangedFlags(changed or 0x1),
            flags,
        )
    }
}
