/*
 * Extension helpers: one reports whether a LookAndFeel sets any of its listed colour overrides,
 * and one returns a mirrored copy of a Bitmap.
 */
package com.gallerex.sdk.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.gallerex.sdk.presentation.theme.LookAndFeel

/**
 * True as soon as any one listed colour field is non-null; false only when every one of them is
 * null.
 */
fun LookAndFeel.isNotNull(): Boolean {
    return primaryButtonBgColor != null || primaryButtonTextColor != null || primaryButtonBorderColor != null || secondaryButtonBgColor != null || secondaryButtonTextColor != null || secondaryButtonBorderColor != null || documentTypeSelectorBgColor != null || documentTypeSelectorBorderColor != null || documentTypeSelectorIconColor != null || documentTypeSelectorTitleTextColor != null || documentTypeSelectorDescriptionTextColor != null || infoPopupColor != null || infoPopupIconColor != null || infoPopupTitleTextColor != null || infoPopupDescriptionTextColor != null || errorPopupColor != null || errorPopupIconColor != null || errorPopupTitleTextColor != null || errorPopupDescriptionTextColor != null || cameraButtonColor != null || bodyTextColor != null || headingTextColor != null || subheadingTextColor != null || backgroundColor != null || backgroundContentColor != null || backgroundContentContrastColor != null || backgroundDividerColor != null || editTextColor != null
}

/**
 * Scaling x by -1 around the centre maps each x to width - x, so the image mirrors without a
 * translate step. The filter flag smooths the result, and the receiver bitmap is left as it is.
 */
fun Bitmap.flipHorizontally(): Bitmap {
    val matrix = Matrix()
    matrix.postScale(-1f, 1f, width / 2f, height / 2f)
    return Bitmap.createBitmap(
        this, 0, 0, width, height, matrix, true
    )
}
