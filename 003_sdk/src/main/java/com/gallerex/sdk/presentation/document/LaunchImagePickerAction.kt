/*
 * Records "upload" as the capture method through a call on the DocumentViewModel2 type, then opens
 * the image picker launcher.
 */
package com.gallerex.sdk.presentation.document

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class LaunchImagePickerAction(
    private val screen: DocumentViewModel2,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Unit, Uri?>
) : () -> Unit {
    override fun invoke() {
        DocumentViewModel2.setCaptureMethod("upload")
        imagePickerLauncher.launch(Unit)
    }
}
