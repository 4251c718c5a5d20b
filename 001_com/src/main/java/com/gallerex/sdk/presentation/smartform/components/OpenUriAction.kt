/*
 * Wraps an optional Uri as a no-argument callback that opens it through DeviceAndPhoneUtils, doing
 * nothing when null.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

class OpenUriAction(
    private val uri: Uri?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        uri?.toString()?.let { DeviceAndPhoneUtils.openContent(context, uriString = it) }
    }
}
