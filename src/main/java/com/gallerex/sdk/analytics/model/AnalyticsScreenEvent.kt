package com.gallerex.sdk.analytics.model

/** Screen-view events logged by name. */
enum class AnalyticsScreenEvent { DOCUMENT__NFC_GUIDANCE }
