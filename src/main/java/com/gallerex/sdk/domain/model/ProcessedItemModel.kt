package com.gallerex.sdk.domain.model

/** The branding items of the host's settings (logo, text resource, text). */
data class ProcessedItemModel(val logoId: Int?, val brandTextId: Int?, val brandText: String?, val isDefaultLogoHidden: Boolean)
