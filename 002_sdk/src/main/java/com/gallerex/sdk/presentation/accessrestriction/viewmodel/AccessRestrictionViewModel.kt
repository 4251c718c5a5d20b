/*
 * Adds nothing to BaseViewModel; it only passes the SavedStateHandle it is given on to
 * BaseViewModel.
 */
package com.gallerex.sdk.presentation.accessrestriction.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class AccessRestrictionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
}
