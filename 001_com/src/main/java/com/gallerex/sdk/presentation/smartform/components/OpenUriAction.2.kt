package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

/**
 * Opens the stored content when a URI exists; a null URI makes the tap a no-op.
 */
internal class OpenUriAction(
    private val uri: Uri?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val uriString = uri?.toString()
        if (uriString != null) {
            DeviceAndPhoneUtils.openContent(context, uriString)
        }
    }
}
