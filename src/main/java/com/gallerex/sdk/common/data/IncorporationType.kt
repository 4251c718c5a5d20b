package com.gallerex.sdk.common.data

/** Company incorporation types offered as options; no part lists the entries. */
enum class IncorporationType(val label: String)
