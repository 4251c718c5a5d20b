package com.gallerex.sdk.data.remote.model.request

internal object Platform {
    /**
     * Always "android". The OS is not read at runtime.
     */
    fun getOs(): String = "android"
}
