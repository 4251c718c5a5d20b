/*
 * Disposable effect result that, on dispose, reads the IntSize in the first slot of a shared array
 * and passes its width and height to the holder's exportSignature.
 */
package com.gallerex.sdk.presentation.smartform.components.signature;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.unit.IntSize;

public final class SizeReportingDisposable implements DisposableEffectResult {
    public final IntSize sizes[];
    public final SignatureStateHolder callback;

    public SizeReportingDisposable(IntSize[] sizes, SignatureStateHolder callback) {
        this.sizes = sizes;
        this.callback = callback;
    }

    public final void dispose() {
        // The slot is read at dispose time, so the size last written into the array is the one
        // used; an empty array throws here.
        IntSize sizeValue = sizes[0];
        long sizePacked = sizeValue.unbox_impl();
        int width = IntSize.getWidth_impl(sizePacked);
        int height = IntSize.getHeight_impl(sizePacked);
        callback.exportSignature(width, height);
    }
}
