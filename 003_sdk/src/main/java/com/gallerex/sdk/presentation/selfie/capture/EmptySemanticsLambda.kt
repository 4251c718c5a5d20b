package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * An object, so every use shares the one instance.
 */
internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    // Used to clear semantics: no property is set.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
