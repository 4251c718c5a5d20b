package com.gallerex.sdk.presentation.smartform

/** Sheet content when no sheet is open. */
internal object EmptySheetContent : SmartFormBase()
