package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.domain.model.DefaultLogo
import com.gallerex.sdk.domain.model.DocumentModel

/** What a screen shows: loading flag, its view data, the last error and the footer logo. */
data class ScreenState(
    val isLoading: Boolean = false,
    val data: Any? = null,
    val error: Any? = null,
    val bottomLogoState: DocumentModel = DefaultLogo,
    val showBottomLogo: Boolean = true,
) : com.gallerex.sdk.presentation.ScreenState() {
    /**
     * Other names for the logo; none has storage of its own. updateState's copy leaves
     * showBottomLogo as it was.
     */
    val documentModel get() = bottomLogoState
    val document get() = bottomLogoState
    val currentDocument get() = bottomLogoState
    val showLogo get() = showBottomLogo
    val errorState get() = error
}

/** 003's name for the view models' screen state. */
typealias CaptureUiState = ScreenState
