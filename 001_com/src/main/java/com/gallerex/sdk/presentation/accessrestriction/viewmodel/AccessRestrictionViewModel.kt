package com.gallerex.sdk.presentation.accessrestriction.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Adds no members of its own and passes the saved state straight to the base class.
 */
internal class AccessRestrictionViewModel(
    savedStateHandle: SavedStateHandle
): BaseViewModel(savedStateHandle)
