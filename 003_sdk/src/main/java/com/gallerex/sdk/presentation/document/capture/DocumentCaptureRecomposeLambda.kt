/*
 * Reruns DocumentCaptureScreen with the stored flags, lowest bit forced on, through
 * updateChangedFlags. The changed argument given to invoke is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DocumentCaptureRecomposeLambda(private val flags: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        DocumentCaptureScreen(composer, updateChangedFlags(flags or 1))
    }
}
