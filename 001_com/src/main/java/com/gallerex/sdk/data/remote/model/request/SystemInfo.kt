package com.gallerex.sdk.data.remote.model.request

import android.os.Build
import kotlinx.serialization.Serializable

/**
 * Both defaults are read when the object is built. osVersion is the SDK level as text, for example
 * "34".
 */
@Serializable
data class SystemInfo(
    val os: String = Platform.getOs(),
    val osVersion: String = Build.VERSION.SDK_INT.toString()
)
