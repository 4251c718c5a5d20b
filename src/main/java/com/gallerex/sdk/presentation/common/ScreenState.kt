package com.gallerex.sdk.presentation.common

/** What a screen shows: loading flag, its view data and the last error. */
data class ScreenState<T>(
    val isLoading: Boolean = false,
    val data: T? = null,
    val error: Any? = null,
) : com.gallerex.sdk.presentation.ScreenState()
