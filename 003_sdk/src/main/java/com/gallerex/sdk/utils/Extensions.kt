/*
 * Adds two extensions: one checks whether a LookAndFeel sets any of its listed colors, and one
 * mirrors a bitmap left to right.
 */
package com.gallerex.sdk.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.gallerex.sdk.presentation.theme.LookAndFeel

/**
 * Returns true as soon as any one of the listed color properties is non-null, and false only when
 * all of them are null. A property left out of this chain is ignored by the check.
 */
internal fun LookAndFeel.isNotNull(): Boolean {
    return (this.primaryButtonBgColor != null) ||
            (this.primaryButtonTextColor != null) ||
            (this.primaryButtonBorderColor != null) ||
            (this.secondaryButtonBgColor != null) ||
            (this.secondaryButtonTextColor != null) ||
            (this.secondaryButtonBorderColor != null) ||
            (this.documentTypeSelectorBgColor != null) ||
            (this.documentTypeSelectorBorderColor != null) ||
            (this.documentTypeSelectorIconColor != null) ||
            (this.documentTypeSelectorTitleTextColor != null) ||
            (this.documentTypeSelectorDescriptionTextColor != null) ||
            (this.infoPopupColor != null) ||
            (this.infoPopupIconColor != null) ||
            (this.infoPopupTitleTextColor != null) ||
            (this.infoPopupDescriptionTextColor != null) ||
            (this.errorPopupColor != null) ||
            (this.errorPopupIconColor != null) ||
            (this.errorPopupTitleTextColor != null) ||
            (this.errorPopupDescriptionTextColor != null) ||
            (this.cameraButtonColor != null) ||
            (this.bodyTextColor != null) ||
            (this.headingTextColor != null) ||
            (this.subheadingTextColor != null) ||
            (this.backgroundColor != null) ||
            (this.backgroundContentColor != null) ||
            (this.backgroundContentContrastColor != null) ||
            (this.backgroundDividerColor != null) ||
            (this.editTextColor != null)
}

internal fun Bitmap.flipHorizontally(): Bitmap {
    val matrix = Matrix()
    // Scaling x by -1 around the center maps each x to width - x, while y stays unchanged.
    matrix.postScale(-1f, 1f, width / 2f, height / 2f) // Flip horizontally around center
    // Builds a new bitmap of the same size with filtering on, and leaves the receiver untouched.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}
