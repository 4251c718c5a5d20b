package com.gallerex.sdk.domain.usecase.smartform

import android.util.Log

/** Reports a form answer whose update-client path the mappers do not know; mapping goes on without it. */
internal object UnknownPathHandler : (String) -> Unit {
    override fun invoke(path: String) {
        // Warning only: the path is logged and nothing is thrown.
        Log.w("SmartForm", "No client field for path $path")
    }
}
