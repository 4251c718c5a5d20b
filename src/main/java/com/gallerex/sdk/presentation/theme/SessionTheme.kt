package com.gallerex.sdk.presentation.theme

/** The theme resolved for one SDK run, handed to MainSdkActivity as "CC_SESSION_THEME". */
typealias SessionTheme = ResolvedDesignTokens
