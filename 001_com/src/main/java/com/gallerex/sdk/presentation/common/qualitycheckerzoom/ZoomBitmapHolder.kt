/*
 * Wraps the bitmap passed as screen data to the zoom view.
 */
package com.gallerex.sdk.presentation.common.qualitycheckerzoom

import android.graphics.Bitmap

class ZoomBitmapHolder(val bitmap: Bitmap)
