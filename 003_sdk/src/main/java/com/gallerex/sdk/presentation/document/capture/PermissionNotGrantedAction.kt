/*
 * Wraps a DocumentCaptureViewModel as a no-argument callable reference. Each invoke calls
 * permissionNotGranted on the receiver captured at construction, so UI code can pass it as () ->
 * Unit.
 */
package com.gallerex.sdk.presentation.document.capture

import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PermissionNotGrantedAction(receiver: DocumentCaptureViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        DocumentCaptureViewModel::class.java,
        "permissionNotGranted",
        "permissionNotGranted()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as DocumentCaptureViewModel).permissionNotGranted()
    }
}
