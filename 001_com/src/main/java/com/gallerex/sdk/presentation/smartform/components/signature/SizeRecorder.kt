/*
 * Overwrites slot 0 of a shared array with each new size, so the array must be non-empty.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.ui.unit.IntSize

internal class SizeRecorder(
    private val sizes: Array<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizes[0] = size
    }
}
