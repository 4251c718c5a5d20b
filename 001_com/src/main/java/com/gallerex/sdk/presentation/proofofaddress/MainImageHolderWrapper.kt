/*
 * Packages a MainImageHolder call with a fixed bitmap and callback as a plain no-argument
 * composable.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

internal class MainImageHolderWrapper(
    private val bitmap: Bitmap?,
    private val callback: MainImageClickRef
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MainImageHolder(bitmap, callback)
    }
}
