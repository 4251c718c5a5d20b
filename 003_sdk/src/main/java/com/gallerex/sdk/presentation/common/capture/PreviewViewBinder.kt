/*
 * Serves as the AndroidView update callback that binds the scanner mediator to the preview view
 * once layout is ready.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.LifecycleOwner
import com.gallerex.sdk.presentation.common.camera.ScannerMediator
import kotlinx.coroutines.CoroutineScope

class PreviewViewBinder(
    private val scannerMediator: ScannerMediator,
    private val scope: CoroutineScope,
    private val owner: LifecycleOwner,
    private val bound: MutableState<Boolean>,
    private val layoutCoordinates: MutableState<LayoutCoordinates?>,
) : (PreviewView) -> Unit {
    override fun invoke(view: PreviewView) {
        val lc = layoutCoordinates.value
        // Binding waits until the composable is positioned and attached and the view reports a
        // viewport. The flag is set before binding, so repeated update calls do not bind again.
        if (!bound.value && lc != null && lc.isAttached && view.viewPort != null) {
            bound.value = true
            scannerMediator.bindPreview(view, scope, owner)
        }
    }
}
