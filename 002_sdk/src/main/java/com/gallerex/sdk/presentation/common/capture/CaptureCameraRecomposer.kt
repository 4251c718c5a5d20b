/*
 * Holds the arguments of one CameraPreview call and replays that call with them each time it is
 * invoked with a Composer, so the preview can be composed again without the caller rebuilding its
 * parameters.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.common.camera.CameraController
import kotlin.jvm.internal.Lambda

class CaptureCameraRecomposer(
    val cameraController: CameraController,
    val onResult: (Any?) -> Unit,
    val onClose: () -> Unit,
    val modifier: Modifier,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The stored changed mask has its lowest bit set before updateChangedFlags; the Int passed
        // to invoke is ignored.
        CameraPreview(cameraController, onResult, onClose, modifier, composer, updateChangedFlags(changed or 0x1))
    }
}
