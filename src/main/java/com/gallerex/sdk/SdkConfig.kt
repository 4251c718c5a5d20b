package com.gallerex.sdk

import com.gallerex.sdk.common.data.SdkLanguage

/** Process-wide settings of the running flow, cleared by [reset] when the flow finishes. */
object SdkConfig {
    var packageName: String? = null
    var language: SdkLanguage? = null
    /**
     * The user agent is the package name itself, null before it is set and after reset.
     */
    val userAgent: String? get() = packageName

    fun reset() {
        packageName = null
        language = null
    }
}

/** Name used by 003 callers for [SdkConfig]. */
typealias PackageNameHolder = SdkConfig
