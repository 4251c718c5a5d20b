package com.gallerex.sdk.presentation.accessrestriction.viewmodel

import android.app.Activity
import androidx.lifecycle.SavedStateHandle

import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Adds no members of its own and passes the saved state straight to the base class.
 */
internal class AccessRestrictionViewModel(
    savedStateHandle: SavedStateHandle
): BaseViewModel(savedStateHandle) {
    /** Ends the SDK screen with no result, so the host callback gets none. */
    fun closeActivityWithCallback(activity: Activity) = activity.finish()
}
