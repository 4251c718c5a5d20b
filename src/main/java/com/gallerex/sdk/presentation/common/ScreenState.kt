package com.gallerex.sdk.presentation.common

/** What a screen shows: loading flag, its view data and the last error. */
data class ScreenState(
    val isLoading: Boolean = false,
    val data: Any? = null,
    val error: Any? = null,
) : com.gallerex.sdk.presentation.ScreenState()
