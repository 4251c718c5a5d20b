package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

/**
 * Opens the captured Uri through DeviceAndPhoneUtils.openContent in its string form.
 */
internal class OpenUriFallbackAction(
    private val uri: Uri?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val uriString = uri?.toString()
        // A null Uri makes the action do nothing instead of passing a null string on.
        if (uriString != null) {
            DeviceAndPhoneUtils.openContent(context, uriString)
        }
    }
}
