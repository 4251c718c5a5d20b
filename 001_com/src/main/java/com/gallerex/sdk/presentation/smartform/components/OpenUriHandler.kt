/*
 * Hands the captured uri to DeviceAndPhoneUtils.openContent to open it.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

internal class OpenUriHandler(
    private val uri: Uri?,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // If the uri is null, the call is skipped.
        uri?.toString()?.let { uriString ->
            DeviceAndPhoneUtils.openContent(context, uriString)
        }
    }
}
