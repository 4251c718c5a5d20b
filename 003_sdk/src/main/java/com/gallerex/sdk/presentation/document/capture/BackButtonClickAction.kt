/*
 * Wraps a DocumentCaptureViewModel as a no-argument callable reference. Each invoke calls
 * onBackButtonClick on the receiver it was built with, so UI code can hold it as () -> Unit.
 */
package com.gallerex.sdk.presentation.document.capture

import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackButtonClickAction(receiver: DocumentCaptureViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        DocumentCaptureViewModel::class.java,
        "onBackButtonClick",
        "onBackButtonClick()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as DocumentCaptureViewModel).onBackButtonClick()
    }
}
