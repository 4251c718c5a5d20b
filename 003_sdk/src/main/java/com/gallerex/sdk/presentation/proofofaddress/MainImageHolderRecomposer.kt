/*
 * Passes the bitmap and click callbacks unchanged to MainImageHolder and adds no state or logic of
 * its own.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

@Composable
internal fun MainImageHolderRecomposer(bitmap: Bitmap?, callbacks: MainImageClickNavigation) {
    MainImageHolder(bitmap, callbacks)
}
