package com.gallerex.sdk.presentation.eid.viewdata

/** Back from the current eID screen: the view model restores the previous one or leaves the stage. */
object SubmitAction : EidViewData()
