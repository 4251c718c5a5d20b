package com.gallerex.sdk.presentation.eid.viewdata

/** View data of the eID screens: the message shown above the scheme list, if any. */
data class ScreenUpdate(val message: String?)
