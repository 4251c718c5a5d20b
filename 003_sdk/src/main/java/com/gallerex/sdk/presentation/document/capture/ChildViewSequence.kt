/*
 * Lazily yields a ViewGroup's direct children in index order, with childCount read when iteration
 * begins.
 */
package com.gallerex.sdk.presentation.document.capture

import android.view.View
import android.view.ViewGroup

private fun ViewGroup.childViewSequence(): Sequence<View> = sequence {
    for (i in 0 until childCount) {
        yield(getChildAt(i))
    }
}
